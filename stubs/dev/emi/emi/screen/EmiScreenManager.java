// Stand-in for EMI's EmiScreenManager: the index panel's stack under the mouse; it takes no clicks.
package dev.emi.emi.screen;

import dev.emi.emi.api.stack.EmiStack;

public class EmiScreenManager {
	public static EmiStack hoveredIndexStack = EmiStack.EMPTY;

	public static boolean mouseClicked(double mouseX, double mouseY, int button) {
		return false;
	}
}
