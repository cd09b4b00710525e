/*
 * EMI plugin that feeds quest-screen hovers into EMI's generic stack lookup, so EMI's hover-based
 * controls see stacks shown in FTB quest GUIs. getStackInteraction prefers the recent
 * QuestHoverTracker snapshot; otherwise, on a ScreenWrapper, it asks the quest GUI for the
 * ingredient under the mouse.
 */
package com.zalvetro.emiaddon;

import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.EmiStackInteraction;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftblibrary.util.client.PositionedIngredient;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

@EmiEntrypoint
public class QuestEmiPlugin implements EmiPlugin {
    @Override
    public void register(EmiRegistry registry) {
        registry.addGenericStackProvider((screen, mouseX, mouseY) -> getStackInteraction(screen));
    }

    private static EmiStackInteraction getStackInteraction(Screen screen) {
        ItemStack result = QuestHoverTracker.getFreshStack();

        // Only ItemStack ingredients are used here, so a fluid under the mouse gives EMPTY; the
        // mouse coordinates passed to the provider are not used.
        if (result.m_41619_() && screen instanceof ScreenWrapper wrapper) {
            BaseScreen gui = wrapper.getGui();
            Object ingredient = gui.getIngredientUnderMouse()
                    .map(PositionedIngredient::ingredient)
                    .orElse(null);

            if (ingredient instanceof ItemStack stack) {
                result = stack;
            }
        }

        return result.m_41619_()
                ? EmiStackInteraction.EMPTY
                : new EmiStackInteraction(EmiStack.of(result));
    }
}
