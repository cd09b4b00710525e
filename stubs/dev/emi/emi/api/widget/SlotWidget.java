// Stand-in for EMI's SlotWidget: a slot holding a stack.
package dev.emi.emi.api.widget;

import dev.emi.emi.api.stack.EmiIngredient;

public record SlotWidget(EmiIngredient getStack) { }
