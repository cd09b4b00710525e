// Stand-in for Forge's mod loading: reads each META-INF/mods.toml, finds the @Mod, @Mod.EventBusSubscriber and
// @EmiEntrypoint classes beside it by their class files, constructs the mods, registers the subscribers,
// posts RegisterKeyMappingsEvent and calls the EMI plugins.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import dev.emi.emi.api.EmiEntrypoint;
import dev.emi.emi.api.EmiPlugin;
import dev.emi.emi.api.EmiRegistry;
import dev.emi.emi.registry.EmiStackProviders;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.ClassNode;

public final class ModLoader {
	private static final List<String> ANNOTATIONS = Stream.of(Mod.class, Mod.EventBusSubscriber.class, EmiEntrypoint.class)
			.map(Type::getDescriptor).toList();

	private ModLoader() { }

	/** Loads the mods of the class path; returns what was loaded, a line each. */
	public static String load() throws Exception {
		String report = "";
		for (URL modsToml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
			List<Config> mods = new TomlParser().parse(new InputStreamReader(modsToml.openStream())).get("mods");
			List<Object> modIds = mods.stream().map(mod -> mod.get("modId")).toList();
			try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).resolve("../..").normalize())) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).sorted().toList()) {
					ClassNode node = new ClassNode();
					new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
					if (node.visibleAnnotations == null
							|| node.visibleAnnotations.stream().noneMatch(annotation -> ANNOTATIONS.contains(annotation.desc))) continue;
					Class<?> type = Class.forName(Type.getObjectType(node.name).getClassName());
					Mod mod = type.getAnnotation(Mod.class);
					Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
					if (mod != null && modIds.contains(mod.value())) {
						ModLoadingContext.get().activeModId = mod.value();
						type.getDeclaredConstructor().newInstance();
						report += "mod " + mod.value() + ": " + type.getName() + "\n";
					}
					// The Dist list and modid are ignored, so every subscriber is registered,
					// while Forge skips subscribers not meant for the running side.
					if (subscriber != null) (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? EventBus.MOD : EventBus.FORGE).register(type);
					// Under Forge, EMI itself finds and runs @EmiEntrypoint classes, not the mod
					// loader.
					if (type.isAnnotationPresent(EmiEntrypoint.class)) {
						int providers = EmiStackProviders.generic.size();
						((EmiPlugin) type.getDeclaredConstructor().newInstance()).register(new EmiRegistry());
						report += "EMI plugin: " + type.getName() + ", generic stack providers: " + (EmiStackProviders.generic.size() - providers) + "\n";
					}
				}
			}
		}
		RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
		EventBus.MOD.post(event);
		for (KeyMapping keyMapping : event.keyMappings) {
			report += "key mapping: " + Component.m_237115_(keyMapping.name).getString() + " ("
					+ Component.m_237115_(keyMapping.category).getString() + ") on key " + keyMapping.key + "\n";
		}
		return report + "config: " + String.join(", ", ModLoadingContext.get().configFiles) + "\n";
	}
}
