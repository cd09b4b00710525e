/*
 * Feeds QuestHoverTracker from quest description text: after the tooltip is built, the style under
 * the mouse is read, and any item carried by its hover event is recorded for
 * MixinEmiStackProviders to offer to EMI.
 */
package com.zalvetro.emiaddon.mixin;

import com.zalvetro.emiaddon.QuestHoverTracker;

import dev.ftb.mods.ftblibrary.ui.TextField;
import dev.ftb.mods.ftblibrary.util.TooltipList;

import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.Style;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(
	targets = "dev.ftb.mods.ftbquests.client.gui.quests.ViewQuestPanel$QuestDescriptionField",
	remap = false
)
public abstract class MixinQuestDescriptionField {
	@Inject(method = "addMouseOverText", at = @At("TAIL"))
	private void emiaddon$captureQuestItem(TooltipList tooltip, CallbackInfo ci) {
		TextField textField = (TextField) (Object) this;
		// Without this check, the text style at a stale mouse position could be recorded while the
		// field is not hovered.
		if (!textField.isMouseOver()) {
			return;
		}
		// Optional.map turns a null result at any step into an empty Optional, so text without a
		// matching hover event ends the chain without calling update.
		textField
			.getComponentStyleAt(textField.getGui().getTheme(), textField.getMouseX(), textField.getMouseY())
			.map(Style::m_131186_)
			.map(event -> event.m_130823_(HoverEvent.Action.f_130832_))
			.map(HoverEvent.ItemStackInfo::m_130898_)
			.filter(stack -> !stack.m_41619_())
			.ifPresent(QuestHoverTracker::update);
	}
}
