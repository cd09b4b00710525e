// Stand-in for Minecraft's HoverEvent (f_130831_ shows text, f_130832_ an item).
package net.minecraft.network.chat;

import net.minecraft.world.item.ItemStack;

public record HoverEvent(Action<?> action, Object value) {
	@SuppressWarnings("unchecked")
	public <T> T m_130823_(Action<T> action) {
		return action == this.action ? (T) value : null;
	}

	public static final class Action<T> {
		public static final Action<Component> f_130831_ = new Action<>();
		public static final Action<ItemStackInfo> f_130832_ = new Action<>();
	}

	/**
	 * Gives back the same stack; Minecraft's rebuilds a copy.
	 */
	public record ItemStackInfo(ItemStack m_130898_) { }
}
