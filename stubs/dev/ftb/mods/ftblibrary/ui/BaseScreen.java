// Stand-in for FTB Library's BaseScreen: a GUI with modal panels.
package dev.ftb.mods.ftblibrary.ui;

import java.util.ArrayDeque;
import java.util.Deque;

public class BaseScreen extends Panel {
	public final Deque<ModalPanel> modalPanels = new ArrayDeque<>();

	public Object getTheme() {
		return null;
	}
}
