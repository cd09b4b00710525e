// Stand-in for FTB Library's ScreenWrapper: the screen showing a BaseScreen.
package dev.ftb.mods.ftblibrary.ui;

import net.minecraft.client.gui.screens.Screen;

public class ScreenWrapper extends Screen {
	private final BaseScreen gui;

	public ScreenWrapper(BaseScreen gui) {
		this.gui = gui;
	}

	public BaseScreen getGui() {
		return gui;
	}
}
