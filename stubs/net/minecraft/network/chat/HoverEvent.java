// Stand-in for Minecraft's HoverEvent (f_130831_ shows text, f_130832_ an item).
package net.minecraft.network.chat;

import net.minecraft.world.item.ItemStack;

public record HoverEvent(Action action, Object value) {
	public Object m_130823_(Action action) {
		return action == this.action ? value : null;
	}

	public enum Action { f_130831_, f_130832_ }

	public record ItemStackInfo(ItemStack m_130898_) { }
}
