package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.EmiAddonClient;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Screen.class)
public class MixinScreen {
	/**
	 * A click on one of our recipe links opens the recipe view instead of sending the command to
	 * the server.
	 */
	@Inject(method = "handleComponentClicked", at = @At("HEAD"), cancellable = true)
	private void emiaddon$openRecipeLink(Style style, CallbackInfoReturnable<Boolean> cir) {
		if (style != null && EmiAddonClient.openRecipeLink(style.m_131182_())) {
			cir.setReturnValue(true);
		}
	}
}
