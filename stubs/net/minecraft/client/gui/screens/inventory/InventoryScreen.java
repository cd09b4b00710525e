// Stand-in for Minecraft's InventoryScreen.
package net.minecraft.client.gui.screens.inventory;

public class InventoryScreen extends AbstractContainerScreen<Object> {
	/**
	 * Never takes a click here, unlike Minecraft's, which handles slot and recipe book clicks.
	 */
	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}
}
