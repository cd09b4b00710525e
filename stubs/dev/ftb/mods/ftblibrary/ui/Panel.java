// Stand-in for FTB Library's Panel: may show an ingredient (ItemStack or FluidStack) under the mouse.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.util.client.PositionedIngredient;
import java.util.Optional;

public class Panel {
	public Object ingredientUnderMouse;

	public Optional<PositionedIngredient> getIngredientUnderMouse() {
		return Optional.ofNullable(ingredientUnderMouse).map(PositionedIngredient::new);
	}
}
