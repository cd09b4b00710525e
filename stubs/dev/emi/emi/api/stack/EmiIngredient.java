// Stand-in for EMI's EmiIngredient.
package dev.emi.emi.api.stack;

import java.util.List;

public interface EmiIngredient {
	boolean isEmpty();

	List<EmiStack> getEmiStacks();
}
