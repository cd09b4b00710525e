// Stand-in for FTB Quests' ViewQuestPanel and its description text.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.TextField;
import dev.ftb.mods.ftblibrary.util.TooltipList;

public class ViewQuestPanel {
	public static class QuestDescriptionField extends TextField {
		public QuestDescriptionField(BaseScreen gui) {
			super(gui);
		}

		/** Builds the tooltip of the text under the mouse each frame; the stand-in's text has none of its own. */
		public void addMouseOverText(TooltipList list) { }
	}
}
