// Stand-in for EMI's EmiStackInteraction: the stack found under the mouse.
package dev.emi.emi.api.stack;

public record EmiStackInteraction(EmiIngredient getStack) {
	public static final EmiStackInteraction EMPTY = new EmiStackInteraction(EmiStack.EMPTY);

	public boolean isEmpty() {
		return getStack.isEmpty();
	}
}
