/*
 * Makes EMI treat the item last hovered in quest text as the stack under the mouse on FTB Library
 * screens, by short-circuiting EMI's getStackAt with the item held by QuestHoverTracker.
 */
package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.QuestHoverTracker;

import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.EmiStackInteraction;
import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "dev.emi.emi.registry.EmiStackProviders", remap = false)
public class MixinEmiStackProviders {
	@Inject(method = "getStackAt", at = @At("HEAD"), cancellable = true)
	private static void emiaddon$provideQuestTextItem(
		Screen screen,
		int mouseX,
		int mouseY,
		boolean notOnPassive,
		CallbackInfoReturnable<EmiStackInteraction> cir
	) {
		// Only screens wrapped by ScreenWrapper are affected; for every other screen EMI's normal
		// provider lookup runs.
		if (!(screen instanceof ScreenWrapper)) {
			return;
		}
		// The stack is the one MixinQuestDescriptionField passes to QuestHoverTracker.update.
		ItemStack stack = QuestHoverTracker.getFreshStack();
		// When this check fails, no return value is set and EMI falls back to its own providers.
		if (!stack.m_41619_()) {
			cir.setReturnValue(new EmiStackInteraction(EmiStack.of(stack)));
		}
	}
}
