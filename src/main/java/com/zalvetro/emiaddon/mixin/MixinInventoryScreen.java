/*
 * Gives EmiAddonClient.handleEmiMouseClick first refusal on clicks in the player inventory screen,
 * as MixinEmiScreenManager does for EMI's own screen manager.
 */
package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.EmiAddonClient;

import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(InventoryScreen.class)
public class MixinInventoryScreen {
	@Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
	private void emiaddon$shareHoveredEmiStack(
		double mouseX,
		double mouseY,
		int button,
		CallbackInfoReturnable<Boolean> cir
	) {
		// True cancels the inventory's click handling and reports the click as consumed.
		if (EmiAddonClient.handleEmiMouseClick(mouseX, mouseY, button)) {
			cir.setReturnValue(true);
		}
	}
}
