package com.zalvetro.emiaddon.mixin;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ModalPanel;

import java.util.Deque;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the modal panels of an FTB Library screen so they can be searched
 * for the ingredient under the mouse.
 */
@Mixin(value = BaseScreen.class, remap = false)
public interface BaseScreenAccessor {
	/**
	 * Mixin accessors return the field itself, not a copy; MixinFtbPanel walks this deque in its
	 * own iteration order.
	 */
	@Accessor("modalPanels")
	Deque<ModalPanel> emiaddon$getModalPanels();
}
