// Stand-in for FTB Library's TextField: the style of the text under the mouse (no mouse position).
package dev.ftb.mods.ftblibrary.ui;

import java.util.Optional;
import net.minecraft.network.chat.Style;

public class TextField {
	private final BaseScreen gui;
	public Style styleUnderMouse;

	public TextField(BaseScreen gui) {
		this.gui = gui;
	}

	public boolean isMouseOver() {
		return styleUnderMouse != null;
	}

	public Optional<Style> getComponentStyleAt(Object theme, int mouseX, int mouseY) {
		return Optional.ofNullable(styleUnderMouse);
	}

	public BaseScreen getGui() {
		return gui;
	}

	public int getMouseX() {
		return 0;
	}

	public int getMouseY() {
		return 0;
	}
}
