// Stand-in for Forge's ModLoadingContext: the config files the mods register.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	public String activeModId;
	public final List<String> configFiles = new ArrayList<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/**
	 * Ignores the spec and records only Forge's default file name.
	 */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		configFiles.add(activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
	}
}
