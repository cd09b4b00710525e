// Stand-in for Minecraft's client start: loads the mods (Forge stand-in), then plays a game event a line (README.md)
// and prints what changed: screen, chat messages, favorites, commands sent to the server.
package net.minecraft.client.main;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.config.EmiConfig;
import dev.emi.emi.runtime.EmiFavorites;
import dev.emi.emi.screen.EmiScreenManager;
import dev.emi.emi.screen.RecipeScreen;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ModalPanel;
import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftblibrary.util.TooltipList;
import dev.ftb.mods.ftbquests.client.gui.quests.ViewQuestPanel;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModLoader;

public final class Main {
	private static final Minecraft MINECRAFT = Minecraft.m_91087_();
	private static final List<MutableComponent> CHAT = new ArrayList<>();
	private static String loaded;
	private static ViewQuestPanel.QuestDescriptionField questText = new ViewQuestPanel.QuestDescriptionField(new BaseScreen());

	/**
	 * Plays commands from standard input and ignores args, unlike Minecraft's Main, which parses
	 * launch options and starts the game.
	 */
	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/** Prints what was loaded (on the first run, loads it), then plays the lines. */
	public static void run(BufferedReader input, PrintStream out) throws Exception {
		// Mods load only on the first run in the JVM, and later runs reprint the stored report, so
		// runs share all loaded mods and static game state.
		if (loaded == null) loaded = ModLoader.load();
		out.print(loaded);
		for (String line; (line = input.readLine()) != null; ) {
			Screen screen = MINECRAFT.f_91080_;
			int messages = CHAT.size(), favorites = EmiFavorites.favorites.size(), sent = MINECRAFT.commandsSent.size();
			try {
				play(line, line.split(" ", 3), out);
			} catch (Exception e) {
				out.println("error: " + e);
			}
			if (MINECRAFT.f_91080_ != screen) out.println("screen: " + MINECRAFT.f_91080_);
			CHAT.subList(messages, CHAT.size()).forEach(message -> print(message, out));
			if (EmiFavorites.favorites.size() != favorites) out.println("favorites: " + EmiFavorites.favorites);
			MINECRAFT.commandsSent.subList(sent, MINECRAFT.commandsSent.size()).forEach(command -> out.println("sent to server: " + command));
		}
	}

	private static void play(String line, String[] words, PrintStream out) throws Exception {
		switch (words[0]) {
			case "item" -> {
				Item item = new Item(id(words[1]), words[2]);
				BuiltInRegistries.f_257033_.register(item.id(), item);
				EmiApi.getIndexStacks().add(EmiStack.of(item));
			}
			case "fluid" -> {
				Fluid fluid = new Fluid(id(words[1]), words[2]);
				BuiltInRegistries.f_257020_.register(fluid.id(), fluid);
				EmiApi.getIndexStacks().add(EmiStack.of(fluid));
			}
			case "hide" -> EmiApi.getIndexStacks().removeIf(stack -> stack.getId().equals(id(words[1])));
			case "open" -> {
				questText = new ViewQuestPanel.QuestDescriptionField(new BaseScreen());
				EmiScreenManager.hoveredIndexStack = EmiStack.EMPTY;
				MINECRAFT.m_91152_(words[1].equals("quests") ? new ScreenWrapper(questText.getGui()) : new InventoryScreen());
			}
			case "hover" -> hover(words.length > 2 ? words[1] : "", words[words.length - 1]);
			case "key" -> {
				int key = Integer.parseInt(words[1]);
				input(new ScreenEvent.KeyPressed.Pre(key, 0), () -> MINECRAFT.f_91080_.keyPressed(key, 0, 0));
			}
			case "mouse" -> {
				int button = Integer.parseInt(words[1]);
				input(new ScreenEvent.MouseButtonPressed.Pre(button),
						() -> EmiScreenManager.mouseClicked(0, 0, button) || MINECRAFT.f_91080_.mouseClicked(0, 0, button));
			}
			case "bind" -> {
				Object bind = words[1].equals("share") ? KeyMapping.ALL.get("key.emiaddon.share_hovered_item")
						: EmiConfig.class.getField(words[1]).get(null);
				String[] input = words[2].split(" ");
				bind.getClass().getField("mouse").setBoolean(bind, input[0].equals("mouse"));
				bind.getClass().getField("key").setInt(bind, Integer.parseInt(input[1]));
				out.println(words[1] + " bound to " + words[2]);
			}
			case "receive" -> {
				ClientChatReceivedEvent event = new ClientChatReceivedEvent(Component.m_237113_(line.substring(8)));
				if (!EventBus.FORGE.post(event)) CHAT.add((MutableComponent) event.getMessage());
			}
			case "link" -> {
				if (!(MINECRAFT.f_91080_ instanceof ChatScreen)) MINECRAFT.m_91152_(new ChatScreen(""));
				List<Style> links = parts(CHAT.get(CHAT.size() - 1)).stream()
						.map(part -> part.style).filter(style -> style.m_131182_() != null).toList();
				MINECRAFT.f_91080_.handleComponentClicked(links.get(Integer.parseInt(words[1]) - 1));
			}
			case "emi" -> {
				frame();
				out.println("EMI sees: " + EmiApi.getHoveredStack(false).getStack());
			}
			default -> throw new IllegalArgumentException("unknown command: " + line);
		}
	}

	/** Moves the mouse onto a stack, off whatever it was over. */
	private static void hover(String where, String id) {
		Object ingredient = ingredient(id);
		Screen screen = MINECRAFT.f_91080_;
		BaseScreen gui = questText.getGui();
		EmiScreenManager.hoveredIndexStack = EmiStack.EMPTY;
		gui.ingredientUnderMouse = null;
		gui.modalPanels.clear();
		questText.styleUnderMouse = null;
		if (screen instanceof RecipeScreen recipeScreen) recipeScreen.hoveredWidget = null;
		switch (where) {
			case "text" -> questText.styleUnderMouse = Style.f_131099_.m_131144_(
					new HoverEvent(HoverEvent.Action.f_130832_, new HoverEvent.ItemStackInfo((ItemStack) ingredient)));
			case "modal" -> {
				gui.modalPanels.push(new ModalPanel());
				gui.modalPanels.peek().ingredientUnderMouse = ingredient;
			}
			case "slot" -> ((RecipeScreen) screen).hoveredWidget = new SlotWidget(ingredient instanceof ItemStack stack
					? EmiStack.of(stack) : EmiStack.of(((FluidStack) ingredient).getFluid()));
			default -> {
				if (screen instanceof ScreenWrapper) gui.ingredientUnderMouse = ingredient;
				else EmiScreenManager.hoveredIndexStack = EmiApi.getIndexStacks().stream()
						.filter(stack -> stack.getId().equals(id(id))).findFirst().orElseThrow();
			}
		}
	}

	/** A frame, the event, the screen's input unless the event was cancelled, then the queued tasks. */
	private static void input(Event event, BooleanSupplier screenInput) throws ReflectiveOperationException {
		frame();
		if (MINECRAFT.f_91080_ != null && !EventBus.FORGE.post(event)) screenInput.getAsBoolean();
		MINECRAFT.tasks.forEach(Runnable::run);
		MINECRAFT.tasks.clear();
	}

	/** A quest screen builds the tooltip of the text under the mouse. */
	private static void frame() {
		if (MINECRAFT.f_91080_ instanceof ScreenWrapper) questText.addMouseOverText(new TooltipList());
	}

	private static ResourceLocation id(String text) {
		return Objects.requireNonNull(ResourceLocation.m_135820_(text), "not an id");
	}

	/** A registered item as an ItemStack, else a fluid as a FluidStack. */
	private static Object ingredient(String id) {
		Item item = BuiltInRegistries.f_257033_.m_7745_(id(id));
		return item != Items.f_41852_ ? new ItemStack(item) : new FluidStack(BuiltInRegistries.f_257020_.m_7745_(id(id)));
	}

	private static List<MutableComponent> parts(MutableComponent message) {
		return message.siblings.isEmpty() ? List.of(message) : message.siblings.stream().map(MutableComponent.class::cast).toList();
	}

	private static void print(MutableComponent message, PrintStream out) {
		out.println("chat: " + message.getString());
		for (MutableComponent part : parts(message)) {
			HoverEvent hover = part.style.m_131186_();
			out.println("  \"" + part.getString() + "\"" + (part.style.color() == null ? "" : " " + part.style.color())
					+ (part.style.m_131182_() == null ? "" : " click " + part.style.m_131182_().m_130623_())
					+ (hover == null ? "" : " hover " + hover.m_130823_(HoverEvent.Action.f_130831_).getString()));
		}
	}
}
