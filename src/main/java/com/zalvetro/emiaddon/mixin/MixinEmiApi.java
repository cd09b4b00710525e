/*
 * Records where a recipe view was opened from: whenever EMI's setPages runs, the client screen
 * field of Minecraft.m_91087_() is handed to EmiAddonClient.captureRecipeOrigin, which
 * MixinRecipeScreen later reads back.
 */
package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.EmiAddonClient;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.stack.EmiIngredient;

import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = EmiApi.class, remap = false)
public class MixinEmiApi {
	/**
	 * Injecting at HEAD means the capture sees the field before any of setPages' own work.
	 */
	@Inject(method = "setPages", at = @At("HEAD"))
	private static void emiaddon$captureOrigin(Map<?, List<?>> recipes, EmiIngredient stack, CallbackInfo ci) {
		EmiAddonClient.captureRecipeOrigin(Minecraft.m_91087_().f_91080_);
	}
}
