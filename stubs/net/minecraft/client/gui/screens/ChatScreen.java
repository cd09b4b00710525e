// Stand-in for Minecraft's ChatScreen, with its initial text.
package net.minecraft.client.gui.screens;

public class ChatScreen extends Screen {
	public final String initial;

	public ChatScreen(String initial) {
		this.initial = initial;
	}

	@Override
	public String toString() {
		return "ChatScreen \"" + initial + "\"";
	}
}
