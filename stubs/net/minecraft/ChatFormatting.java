// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

import java.util.regex.Pattern;

public enum ChatFormatting {
	/**
	 * Only AQUA exists here, while Minecraft's enum has every colour and format.
	 */
	AQUA;

	private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

	public static String m_126649_(String text) {
		return text == null ? null : CODE.matcher(text).replaceAll("");
	}
}
