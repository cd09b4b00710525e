// Stand-in for Minecraft's MutableComponent; translations come from the mod's lang file.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import com.google.gson.Gson;

public class MutableComponent implements Component {
	/**
	 * Translations come only from this one en_us file, not the game's chosen language and resource
	 * packs.
	 */
	@SuppressWarnings("unchecked")
	private static final Map<String, String> LANGUAGE = new Gson().fromJson(new InputStreamReader(
			ClassLoader.getSystemResourceAsStream("assets/emiaddon/lang/en_us.json"), StandardCharsets.UTF_8), Map.class);
	private final String text;
	private final boolean translated;
	public final List<Component> siblings = new ArrayList<>();
	public Style style = Style.f_131099_;

	MutableComponent(String text, boolean translated) {
		this.text = text;
		this.translated = translated;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130948_(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public String getString() {
		return (translated ? LANGUAGE.getOrDefault(text, text) : text) + siblings.stream().map(Component::getString).collect(Collectors.joining());
	}
}
