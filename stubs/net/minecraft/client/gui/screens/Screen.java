// Stand-in for Minecraft's Screen: Escape closes it; a command click on chat text goes to the server.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Style;

public class Screen {
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (keyCode != 256) return false;
		onClose();
		return true;
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}

	public void onClose() {
		Minecraft.m_91087_().m_91152_(null);
	}

	public boolean handleComponentClicked(Style style) {
		ClickEvent click = style == null ? null : style.m_131182_();
		// Only RUN_COMMAND is handled here, while Minecraft's Screen also opens URLs, suggests
		// commands and more.
		if (click == null || click.m_130622_() != ClickEvent.Action.RUN_COMMAND) return false;
		Minecraft.m_91087_().commandsSent.add(click.m_130623_());
		return true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
