// Stand-in for Minecraft's KeyMapping (ALL by name): a key or, once rebound, a mouse button.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;

public class KeyMapping {
	public static final Map<String, KeyMapping> ALL = new HashMap<>();
	public final String name;
	public final String category;
	public int key;
	public boolean mouse;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
		this.category = category;
		ALL.put(name, this);
	}

	public boolean m_90830_(int button) {
		return mouse && key == button;
	}

	public boolean m_90832_(int keyCode, int scanCode) {
		return !mouse && key == keyCode;
	}
}
