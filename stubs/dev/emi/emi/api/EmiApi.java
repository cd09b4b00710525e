// Stand-in for EMI's EmiApi: its index, the stack under the mouse, the recipe screen.
package dev.emi.emi.api;

import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.EmiStackInteraction;
import dev.emi.emi.registry.EmiStackProviders;
import dev.emi.emi.screen.EmiScreenManager;
import dev.emi.emi.screen.RecipeScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class EmiApi {
	private static final List<EmiStack> INDEX = new ArrayList<>();

	public static List<EmiStack> getIndexStacks() {
		return INDEX;
	}

	public static void displayRecipes(EmiIngredient stack) {
		setPages(Map.of("recipes", stack.getEmiStacks()), stack);
	}

	public static void displayUses(EmiIngredient stack) {
		setPages(Map.of("uses", stack.getEmiStacks()), stack);
	}

	/** Opens a recipe screen over the container screen under the current one, if any. */
	public static void setPages(Map<String, List<EmiStack>> pages, EmiIngredient stack) {
		Screen screen = Minecraft.m_91087_().f_91080_;
		Minecraft.m_91087_().m_91152_(new RecipeScreen(screen instanceof RecipeScreen recipeScreen ? recipeScreen.old
				: screen instanceof AbstractContainerScreen<?> containerScreen ? containerScreen : null, pages));
	}

	public static EmiStackInteraction getHoveredStack(boolean notOnPassive) {
		return getHoveredStack(0, 0, notOnPassive);
	}

	/** The providers' stack at the mouse, else the index panel's. */
	public static EmiStackInteraction getHoveredStack(int mouseX, int mouseY, boolean notOnPassive) {
		EmiStackInteraction provided = EmiStackProviders.getStackAt(Minecraft.m_91087_().f_91080_, mouseX, mouseY, notOnPassive);
		return provided.isEmpty() ? new EmiStackInteraction(EmiScreenManager.hoveredIndexStack) : provided;
	}
}
