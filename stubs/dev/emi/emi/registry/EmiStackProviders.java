// Stand-in for EMI's EmiStackProviders: the generic providers' stack at the mouse.
package dev.emi.emi.registry;

import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.api.stack.EmiStackInteraction;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;

public class EmiStackProviders {
	public static final List<EmiRegistry.GenericStackProvider> generic = new ArrayList<>();

	/**
	 * Ignores the boolean and asks only the generic providers, whereas EMI also consults providers
	 * registered per screen class.
	 */
	public static EmiStackInteraction getStackAt(Screen screen, int mouseX, int mouseY, boolean notOnPassive) {
		for (EmiRegistry.GenericStackProvider provider : generic) {
			EmiStackInteraction interaction = provider.getStack(screen, mouseX, mouseY);
			if (!interaction.isEmpty()) return interaction;
		}
		return EmiStackInteraction.EMPTY;
	}
}
