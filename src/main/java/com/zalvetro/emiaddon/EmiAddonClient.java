/*
 * Client-side wiring for sharing hovered stacks to chat and for using EMI controls on FTB quest
 * screens. Screen mouse and key events go through ForgeEvents.handleEmiInput, which handles the
 * share key on any screen and, only on a ScreenWrapper, maps EMI's favorite, recipe and use binds
 * onto the hovered ingredient. Incoming chat containing markers is rebuilt by
 * EmiAddonChatLinks.parse, and openRecipeLink decodes the click command back into a recipe lookup.
 * RECIPE_ORIGINS and pendingOrigin remember which quest screen a recipe screen came from:
 * captureRecipeOrigin takes the current screen before a RecipeScreen is created,
 * attachRecipeOrigin takes the new screen, and returnToOrigin restores the origin.
 */
package com.zalvetro.emiaddon;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;
import dev.emi.emi.api.stack.EmiStackInteraction;
import dev.emi.emi.api.widget.SlotWidget;
import dev.emi.emi.config.EmiConfig;
import dev.emi.emi.input.EmiBind;
import dev.emi.emi.runtime.EmiFavorites;
import dev.emi.emi.screen.RecipeScreen;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ScreenWrapper;
import dev.ftb.mods.ftblibrary.util.client.PositionedIngredient;

import java.lang.reflect.Field;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Registered on the mod event bus so that registerKeyMappings receives RegisterKeyMappingsEvent;
 * game events are handled by the nested ForgeEvents class.
 */
@Mod.EventBusSubscriber(modid = EmiQolTweaksMain.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class EmiAddonClient {

    /**
     * Defaults to the Y key, but handleEmiMouseClick and handleEmiInput also test it against mouse
     * buttons, so it works when rebound to one.
     */
    public static final KeyMapping SHARE_HOVERED_ITEM = new KeyMapping(
            "key.emiaddon.share_hovered_item",
            GLFW.GLFW_KEY_Y,
            "key.categories.emiaddon"
    );

    /**
     * Keyed by screen identity rather than equals; an entry is removed only when returnToOrigin
     * consumes it.
     */
    private static final Map<RecipeScreen, Screen> RECIPE_ORIGINS = new IdentityHashMap<>();
    /**
     * One-slot handoff between captureRecipeOrigin and attachRecipeOrigin; it holds a value only
     * between those two calls.
     */
    private static Screen pendingOrigin;
    private static Field hoveredWidgetField;

    static {
        // hoveredWidget is a private RecipeScreen field read by reflection. If the lookup fails,
        // the field stays null and getIngredientFromRecipeScreen returns EMPTY instead of
        // throwing.
        try {
            hoveredWidgetField = RecipeScreen.class.getDeclaredField("hoveredWidget");
            hoveredWidgetField.setAccessible(true);
        } catch (Exception e) {
            System.err.println("[EmiAddon] Failed to retrieve 'hoveredWidget' field");
            e.printStackTrace();
        }
    }

    private EmiAddonClient() { }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(SHARE_HOVERED_ITEM);
    }

    public static void captureRecipeOrigin(Screen currentScreen) {
        // A screen opened from a RecipeScreen inherits that screen's origin, so a chain of recipe
        // screens still returns to the first quest screen; a screen that is neither a RecipeScreen
        // nor a ScreenWrapper records no origin.
        if (currentScreen instanceof RecipeScreen recipeScreen) {
            pendingOrigin = RECIPE_ORIGINS.get(recipeScreen);
        } else {
            pendingOrigin = currentScreen instanceof ScreenWrapper ? currentScreen : null;
        }
    }

    public static void attachRecipeOrigin(RecipeScreen screen) {
        if (pendingOrigin != null) {
            RECIPE_ORIGINS.put(screen, pendingOrigin);
        }
        // Cleared even when nothing was stored, so a stale origin cannot be attached to a later,
        // unrelated recipe screen.
        pendingOrigin = null;
    }

    public static boolean openRecipeLink(ClickEvent clickEvent) {
        // Only RUN_COMMAND clicks whose value starts with RECIPE_COMMAND are handled; anything
        // else returns false and the click is left alone.
        if (clickEvent == null
                || clickEvent.m_130622_() != ClickEvent.Action.RUN_COMMAND
                || !clickEvent.m_130623_().startsWith(EmiAddonChatLinks.RECIPE_COMMAND)) {
            return false;
        }

        String[] args = clickEvent.m_130623_()
                .substring(EmiAddonChatLinks.RECIPE_COMMAND.length())
                .split(" ");

        // For example, "/emi_internal_show fluid minecraft:water" gives args [fluid,
        // minecraft:water]; three or more parts return false.
        if (args.length == 2) {
            return EmiAddonChatLinks.openByTypeAndId(args[0], args[1]);
        }

        // A link without a type is treated as an item.
        return args.length == 1
                && EmiAddonChatLinks.openByTypeAndId("item", args[0]);
    }

    public static boolean returnToOrigin(RecipeScreen screen) {
        // remove both reads and drops the entry, so each origin is restored at most once.
        Screen origin = RECIPE_ORIGINS.remove(screen);
        if (origin == null) {
            return false;
        }

        Minecraft.m_91087_().m_91152_(origin);
        return true;
    }

    public static boolean handleEmiMouseClick(double mouseX, double mouseY, int button) {
        // Only the share key, when bound to a mouse button, is handled here; the click
        // coordinates, not the current hover, pick the ingredient.
        if (!SHARE_HOVERED_ITEM.m_90830_(button)) return false;

        Minecraft minecraft = Minecraft.m_91087_();
        return canOpenShareChat(minecraft)
                && openShareChat(minecraft, getHoveredIngredient((int) mouseX, (int) mouseY));
    }

    private static boolean openShareChat(Minecraft minecraft, EmiIngredient hovered) {
        // createLinkMarker returns an empty string for stacks without an id, and then no chat
        // opens.
        if (hovered == null || hovered.isEmpty()) return false;
        String link = EmiAddonChatLinks.createLinkMarker(hovered);
        if (link.isEmpty()) return false;

        // The chat screen opens prefilled with the marker text; the switch is handed to m_6937_
        // rather than made with m_91152_ inside the input handler.
        minecraft.m_6937_(() -> minecraft.m_91152_(new ChatScreen(link)));
        return true;
    }

    /**
     * Registered on the default Forge event bus, unlike the outer class, to receive screen input
     * and chat events.
     */
    @Mod.EventBusSubscriber(modid = EmiQolTweaksMain.MOD_ID, value = Dist.CLIENT)
    public static final class ForgeEvents {
        private enum InputKind { MOUSE, KEYBOARD }

        private ForgeEvents() { }

        /**
         * HIGHEST priority with receiveCanceled lets this run even after other handlers cancel the
         * click; canceling on success keeps the screen from also handling it.
         */
        @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGHEST)
        public static void onScreenMouseClicked(ScreenEvent.MouseButtonPressed.Pre event) {
            // Mouse events have no scan code, so 0 is passed, and the mouse branch of isBound
            // ignores it.
            if (handleEmiInput(InputKind.MOUSE, event.getButton(), 0)) {
                event.setCanceled(true);
            }
        }

        @SubscribeEvent(receiveCanceled = true, priority = EventPriority.HIGHEST)
        public static void onScreenKeyPressed(ScreenEvent.KeyPressed.Pre event) {
            if (handleEmiInput(InputKind.KEYBOARD, event.getKeyCode(), event.getScanCode())) {
                event.setCanceled(true);
            }
        }

        private static boolean handleEmiInput(InputKind input, int code, int scanCode) {
            // custom share action
            if (isBound(SHARE_HOVERED_ITEM, input, code, scanCode)) {
                return shareHoveredItem();
            }

            // EMI binds are only handled here on FTB quest screens; left and right clicks are left alone
            Minecraft minecraft = Minecraft.m_91087_();
            if (!(minecraft.f_91080_ instanceof ScreenWrapper)) return false;
            if (input == InputKind.MOUSE
                    && (code == GLFW.GLFW_MOUSE_BUTTON_LEFT || code == GLFW.GLFW_MOUSE_BUTTON_RIGHT)) return false;

            EmiIngredient hovered = getHoveredIngredient(minecraft);
            // With nothing hovered, the input is left to the screen.
            if (hovered.isEmpty()) return false;

            // Checks run in this order, so when one input is bound to several actions, favorite
            // wins over recipes and recipes win over uses; the tree bind also opens uses.
            if (isBound(EmiConfig.favorite, input, code, scanCode)) {
                EmiFavorites.addFavorite(hovered);
                return true;
            }
            if (isBound(EmiConfig.viewRecipes, input, code, scanCode)) {
                EmiApi.displayRecipes(hovered);
                return true;
            }
            if (isBound(EmiConfig.viewUses, input, code, scanCode)
                    || isBound(EmiConfig.viewTree, input, code, scanCode)) {
                EmiApi.displayUses(hovered);
                return true;
            }
            return false;
        }

        private static boolean shareHoveredItem() {
            Minecraft minecraft = Minecraft.m_91087_();
            return canOpenShareChat(minecraft) && openShareChat(minecraft, getHoveredIngredient(minecraft));
        }

        private static EmiIngredient getHoveredIngredient(Minecraft minecraft) {
            // Sources are tried in order: the quest snapshot or quest GUI, then a RecipeScreen's
            // hovered slot, then EMI's own hovered stack.
            if (minecraft.f_91080_ instanceof ScreenWrapper wrapper) {
                EmiIngredient questIngredient = getQuestIngredient(wrapper);
                if (!questIngredient.isEmpty()) return questIngredient;

            } else if (minecraft.f_91080_ instanceof RecipeScreen recipeScreen) {
                EmiIngredient fromWidget = getIngredientFromRecipeScreen(recipeScreen);
                if (!fromWidget.isEmpty()) return fromWidget;
            }

            return toIngredient(EmiApi.getHoveredStack(true));
        }

        private static boolean isBound(KeyMapping keyMapping, InputKind input, int code, int scanCode) {
            // Mouse input matches by button code; keyboard input matches by key code and scan
            // code.
            return input == InputKind.MOUSE ? keyMapping.m_90830_(code) : keyMapping.m_90832_(code, scanCode);
        }

        private static boolean isBound(EmiBind bind, InputKind input, int code, int scanCode) {
            return input == InputKind.MOUSE ? bind.matchesMouse(code) : bind.matchesKey(code, scanCode);
        }

        @SubscribeEvent
        public static void onChatReceived(ClientChatReceivedEvent event) {
            // The contains check skips the regex for ordinary messages. The rebuilt message comes
            // from the plain string, so styling on the original message is not kept.
            String raw = event.getMessage().getString();
            if (raw.contains("[EMI:")) {
                event.setMessage(EmiAddonChatLinks.parse(raw));
            }
        }

    }

    // ----- internals -----

    private static boolean canOpenShareChat(Minecraft minecraft) {
        // Sharing needs both of these client fields to be non-null; otherwise the share key does
        // nothing and the event is not canceled.
        return minecraft.f_91074_ != null && minecraft.f_91080_ != null;
    }

    private static EmiIngredient getHoveredIngredient(int mouseX, int mouseY) {
        // query EMI hover at the clicked coords
        return toIngredient(EmiApi.getHoveredStack(mouseX, mouseY, true));
    }

    private static EmiIngredient getQuestIngredient(ScreenWrapper wrapper) {
        // A recent QuestHoverTracker snapshot wins over the GUI's ingredient under the mouse; a
        // fluid in the GUI is shared by its fluid type only, without the amount.
        ItemStack fresh = QuestHoverTracker.getFreshStack();
        if (!fresh.m_41619_()) return EmiStack.of(fresh);

        BaseScreen gui = wrapper.getGui();
        Object ingredient = gui.getIngredientUnderMouse().map(PositionedIngredient::ingredient).orElse(null);

        if (ingredient instanceof ItemStack stack && !stack.m_41619_()) return EmiStack.of(stack);
        if (ingredient instanceof FluidStack fluid && !fluid.isEmpty()) return EmiStack.of(fluid.getFluid());

        return EmiStack.EMPTY;
    }

    private static EmiIngredient toIngredient(EmiStackInteraction interaction) {
        return interaction == null || interaction.isEmpty()
                ? EmiStack.EMPTY
                : interaction.getStack();
    }

    private static EmiIngredient getIngredientFromRecipeScreen(RecipeScreen screen) {
        // Only a hovered SlotWidget yields a stack; other widgets, or a failed read, give EMPTY.
        if (hoveredWidgetField == null) return EmiStack.EMPTY;
        try {
            Object widget = hoveredWidgetField.get(screen);
            if (widget instanceof SlotWidget slotWidget) return slotWidget.getStack();
        } catch (Exception e) {
            System.err.println("[EmiAddon] Failed to retrieve widget from RecipeScreen");
            e.printStackTrace();
        }
        return EmiStack.EMPTY;
    }
}
