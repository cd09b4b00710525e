/*
 * Ties each EMI recipe screen to the origin captured in MixinEmiApi, and on close lets
 * EmiAddonClient send the player back to that origin instead of EMI's default close.
 */
package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.EmiAddonClient;

import dev.emi.emi.screen.RecipeScreen;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RecipeScreen.class)
public class MixinRecipeScreen {
	/**
	 * Runs at the constructor's TAIL so the screen is fully built before the origin is attached to
	 * it.
	 */
	@Inject(method = "<init>", at = @At("TAIL"))
	private void emiaddon$rememberOrigin(AbstractContainerScreen<?> old, Map<?, List<?>> stacks, CallbackInfo ci) {
		EmiAddonClient.attachRecipeOrigin((RecipeScreen) (Object) this);
	}

	/**
	 * When returnToOrigin returns true it has handled the close, so EMI's own onClose is skipped.
	 */
	@Inject(method = "onClose", at = @At("HEAD"), cancellable = true)
	private void emiaddon$returnToOrigin(CallbackInfo ci) {
		if (EmiAddonClient.returnToOrigin((RecipeScreen) (Object) this)) {
			ci.cancel();
		}
	}
}
