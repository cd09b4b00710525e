/*
 * Makes FTB Library screens look inside their open modal panels for the ingredient under the
 * mouse, which BaseScreenAccessor exposes, before the panel's normal search runs.
 */
package com.zalvetro.emiaddon.mixin;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ModalPanel;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.util.client.PositionedIngredient;

import java.util.Optional;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = Panel.class, remap = false)
public abstract class MixinFtbPanel {
	@Inject(method = "getIngredientUnderMouse", at = @At("HEAD"), cancellable = true)
	private void emiaddon$checkModalPanels(CallbackInfoReturnable<Optional<PositionedIngredient>> cir) {
		// The hook is injected into every Panel, but only a BaseScreen owns modal panels, so other
		// panels keep their own behaviour.
		if (!((Object) this instanceof BaseScreen screen)) {
			return;
		}
		// The panels are searched in the deque's iteration order and the first hit wins; if none
		// matches, the original method runs unchanged.
		for (ModalPanel modal : ((BaseScreenAccessor) screen).emiaddon$getModalPanels()) {
			Optional<PositionedIngredient> ingredient = modal.getIngredientUnderMouse();
			if (ingredient.isPresent()) {
				cir.setReturnValue(ingredient);
				return;
			}
		}
	}
}
