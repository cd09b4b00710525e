// Stand-in for EMI's EmiFavorites: the favorites list.
package dev.emi.emi.runtime;

import dev.emi.emi.api.stack.EmiIngredient;
import java.util.ArrayList;
import java.util.List;

public class EmiFavorites {
	public static final List<EmiIngredient> favorites = new ArrayList<>();

	public static void addFavorite(EmiIngredient stack) {
		favorites.add(stack);
	}
}
