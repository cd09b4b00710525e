// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

/**
 * Holds just color, click and hover; Minecraft's has more fields.
 */
public record Style(ChatFormatting color, ClickEvent m_131182_, HoverEvent m_131186_) {
	public static final Style f_131099_ = new Style(null, null, null);

	public Style m_131140_(ChatFormatting color) {
		return new Style(color, m_131182_, m_131186_);
	}

	public Style m_131142_(ClickEvent clickEvent) {
		return new Style(color, clickEvent, m_131186_);
	}

	public Style m_131144_(HoverEvent hoverEvent) {
		return new Style(color, m_131182_, hoverEvent);
	}
}
