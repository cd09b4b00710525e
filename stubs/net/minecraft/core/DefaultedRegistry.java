// Stand-in for Minecraft's DefaultedRegistry: registered entries, else the default entry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class DefaultedRegistry<T> {
	private final Map<ResourceLocation, T> entries = new HashMap<>();
	private final T defaultEntry;

	public DefaultedRegistry(T defaultEntry) {
		this.defaultEntry = defaultEntry;
	}

	public void register(ResourceLocation id, T entry) {
		entries.put(id, entry);
	}

	public T m_7745_(ResourceLocation id) {
		return entries.getOrDefault(id, defaultEntry);
	}
}
