// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	/** Parses "namespace:path" (namespace "minecraft" if left out); null for other characters. */
	public static ResourceLocation m_135820_(String id) {
		String[] parts = (id.contains(":") ? id : "minecraft:" + id).split(":", 2);
		return parts[0].matches("[a-z0-9_.-]*") && parts[1].matches("[a-z0-9_./-]*")
				? new ResourceLocation(parts[0], parts[1]) : null;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
