// Stand-in for EMI's EmiRegistry: plugins add generic stack providers (stack under the mouse on any screen).
package dev.emi.emi.api;

import dev.emi.emi.api.stack.EmiStackInteraction;
import dev.emi.emi.registry.EmiStackProviders;
import net.minecraft.client.gui.screens.Screen;

public class EmiRegistry {
	public void addGenericStackProvider(GenericStackProvider provider) {
		EmiStackProviders.generic.add(provider);
	}

	public interface GenericStackProvider {
		EmiStackInteraction getStack(Screen screen, int mouseX, int mouseY);
	}
}
