/*
 * Builds a plain-text marker for an EMI stack, turns markers found in chat text back into
 * clickable components, and opens EMI recipes for the item or fluid id a link names.
 * createLinkMarker produces text such as [EMI:item:minecraft:iron_ingot|Iron Ingot]. parse matches
 * that shape with LINK_PATTERN and emits an aqua component whose click runs RECIPE_COMMAND
 * followed by the type and id. openByTypeAndId resolves that type and id back to a stack. The
 * marker format, the regex and the command string must change together, or links stop
 * round-tripping.
 */
package com.zalvetro.emiaddon;

import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.stack.EmiIngredient;
import dev.emi.emi.api.stack.EmiStack;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/** Creates and parses clickable EMI recipe links in Minecraft chat. */
public final class EmiAddonChatLinks {
    public static final String SHOW_RECIPE_COMMAND = "emi_internal_show";
    public static final String RECIPE_COMMAND = "/" + SHOW_RECIPE_COMMAND + " ";

    private static final String MARKER_PREFIX = "[EMI:";
    /**
     * Group 1 is the lowercase type, group 2 is a namespace:path id limited to lowercase letters,
     * digits and _ . - (the path may also contain /), and group 3 is the name up to the first ]. A
     * marker with uppercase letters in its id does not match and stays plain text.
     */
    private static final Pattern LINK_PATTERN = Pattern.compile(
            "\\[EMI:([a-z]+):([a-z0-9_.-]+:[a-z0-9_./-]+)\\|([^\\]]*)]");

    private EmiAddonChatLinks() { }

    public static String createLinkMarker(EmiIngredient hovered) {
        // Empty ingredients yield an empty string, which means there is nothing to share; for an
        // ingredient with several stacks, only the first stack is linked.
        if (hovered.isEmpty() || hovered.getEmiStacks().isEmpty()) return "";

        EmiStack stack = hovered.getEmiStacks().get(0);
        if (stack.isEmpty() || stack.getId() == null) return "";

        // Square brackets in the name become parentheses, because a ] would end group 3 early and
        // leave the rest of the marker unmatched.
        String name = ChatFormatting.m_126649_(stack.getName().getString())
                .replace('[', '(')
                .replace(']', ')');
        // Uses the same item test as openByTypeAndId, so the type written here is the one matched
        // when the link is opened.
        String type = stack.getItemStack().m_41619_() ? "fluid" : "item";

        return MARKER_PREFIX + type + ":" + stack.getId() + "|" + name + "]";
    }

    public static MutableComponent parse(String raw) {
        Matcher matcher = LINK_PATTERN.matcher(raw);
        MutableComponent result = Component.m_237119_();
        int cursor = 0;

        // Text between matches is kept in order as literal siblings, and cursor marks the end of
        // the last consumed match. For example, "see [EMI:item:minecraft:stone|Stone] now" becomes
        // "see ", the link "[Stone]" and " now".
        while (matcher.find()) {
            if (matcher.start() > cursor) {
                result.m_7220_(Component.m_237113_(raw.substring(cursor, matcher.start())));
            }

            result.m_7220_(createLinkComponent(
                    matcher.group(1),
                    matcher.group(2),
                    matcher.group(3)));
            cursor = matcher.end();
        }

        if (cursor < raw.length()) {
            result.m_7220_(Component.m_237113_(raw.substring(cursor)));
        }

        return result;
    }

    /**
     * Returns false for an id that does not parse; any type other than "item" is looked up as a
     * fluid.
     */
    public static boolean openByTypeAndId(String type, String rawId) {
        ResourceLocation id = ResourceLocation.m_135820_(rawId);
        if (id == null) return false;

        boolean requestedItem = "item".equals(type);
        // The first choice is an EMI index stack with the same id and the same item-or-fluid kind,
        // so an item and a fluid that share an id are not confused.
        for (EmiStack stack : EmiApi.getIndexStacks()) {
            if (stack.getId() == null || !stack.getId().equals(id)) {
                continue;
            }

            boolean stackIsItem = !stack.getItemStack().m_41619_();
            if (requestedItem != stackIsItem) {
                continue;
            }

            EmiApi.displayRecipes(stack);
            return true;
        }

        // Falls back to the registries when the index has no match; comparing against the fixed
        // Items or Fluids constant keeps a lookup that returns that constant from opening recipes.
        if (requestedItem) {
            Item item = BuiltInRegistries.f_257033_.m_7745_(id);
            if (item != null && item != Items.f_41852_) {
                EmiApi.displayRecipes(EmiStack.of(item));
                return true;
            }
        } else {
            Fluid fluid = BuiltInRegistries.f_257020_.m_7745_(id);
            if (fluid != null && fluid != Fluids.f_76191_) {
                EmiApi.displayRecipes(EmiStack.of(fluid));
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the name in brackets in aqua. A click runs, for example, /emi_internal_show item
     * minecraft:stone, and hovering shows the emiaddon.chat.open_recipe translation. An empty name
     * group gives "[]".
     */
    private static MutableComponent createLinkComponent(String type, String id, String name) {
        return Component.m_237113_("[" + name + "]").m_130948_(Style.f_131099_
                .m_131140_(ChatFormatting.AQUA)
                .m_131142_(new ClickEvent(
                        ClickEvent.Action.RUN_COMMAND,
                        RECIPE_COMMAND + type + " " + id))
                .m_131144_(new HoverEvent(
                        HoverEvent.Action.f_130831_,
                        Component.m_237115_("emiaddon.chat.open_recipe"))));
    }
}
