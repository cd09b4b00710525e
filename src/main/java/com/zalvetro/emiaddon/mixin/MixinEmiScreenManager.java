/*
 * Lets EmiAddonClient.handleEmiMouseClick act first on clicks that reach EMI's screen manager,
 * before EMI's own handling.
 */
package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.EmiAddonClient;

import dev.emi.emi.screen.EmiScreenManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EmiScreenManager.class, remap = false)
public class MixinEmiScreenManager {
	@Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
	private static void emiaddon$shareHoveredStack(
		double mouseX,
		double mouseY,
		int button,
		CallbackInfoReturnable<Boolean> cir
	) {
		// A true result cancels EMI's handling and reports the click as consumed; false lets EMI
		// process the click normally.
		if (EmiAddonClient.handleEmiMouseClick(mouseX, mouseY, button)) {
			cir.setReturnValue(true);
		}
	}
}
