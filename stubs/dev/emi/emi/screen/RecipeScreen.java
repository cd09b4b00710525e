// Stand-in for EMI's RecipeScreen: a stack's recipes or uses; a left or right click on a slot shows its recipes or
// uses; closing goes back to the container screen under it, if any.
package dev.emi.emi.screen;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class RecipeScreen extends Screen {
	public final AbstractContainerScreen<?> old;
	private final Map<String, List<EmiStack>> pages;
	public SlotWidget hoveredWidget;

	public RecipeScreen(AbstractContainerScreen<?> old, Map<String, List<EmiStack>> pages) {
		this.old = old;
		this.pages = pages;
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (hoveredWidget == null || button > 1) return false;
		if (button == 0) EmiApi.displayRecipes(hoveredWidget.getStack());
		else EmiApi.displayUses(hoveredWidget.getStack());
		return true;
	}

	@Override
	public void onClose() {
		Minecraft.m_91087_().m_91152_(old);
	}

	@Override
	public String toString() {
		return "RecipeScreen " + pages;
	}
}
