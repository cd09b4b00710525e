/*
 * Feeds scripted game lines to the console client in Main.run and compares what it prints with the
 * mod's expected behaviour. It covers share markers opened in chat, received markers turned into
 * recipe links, clicks on those links, EMI binds on quest ingredients, and what EMI sees under the
 * mouse. console() returns all output, while play() drops the load report so the expected text
 * starts at the first scripted effect.
 */
package com.zalvetro.emiaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

/** The jobs on the console. State outlives a test: ids differ, quest text hovers are waited out. */
class ConsoleTest {
    /**
     * With no lines the reader is empty at once, so only the load report is printed.
     */
    private static String console(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Main.run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true));
        return out.toString();
    }

    /** What the lines print after the load report. */
    private static String play(String... lines) throws Exception {
        // Main prints the load report, ending with this config line, at the start of every run, so
        // index 1 holds just the scripted output.
        return console(lines).split("config: emiaddon-client.toml\n", 2)[1];
    }

    @Test
    void loadsTheMod() throws Exception {
        String out = console();
        // The mod's entry class, the EMI plugin with one generic stack provider, and the share key
        // on key 89 must all be reported.
        for (String line : new String[] {"mod emiaddon: com.zalvetro.emiaddon.EmiQolTweaksMain\n",
                "EMI plugin: com.zalvetro.emiaddon.QuestEmiPlugin, generic stack providers: 1\n",
                "key mapping: Share hovered item (EMI Addon) on key 89\nconfig: emiaddon-client.toml\n"}) {
            // The failure message is the whole output, so a missing line shows what was printed
            // instead.
            assertTrue(out.contains(line), out);
        }
    }

    @Test
    void shareOpensChatWithTheHoveredStacksMarker() throws Exception {
        // Shares from five hover kinds: the index on the inventory, a quest widget, a quest modal,
        // a recipe screen slot, and quest text. The gem's marker label loses the formatting code
        // and turns the square brackets into round ones. A freshly opened inventory hovers
        // nothing, so key 89 there prints nothing. The last bind puts key 89 back for later tests.
        assertEquals("""
                screen: InventoryScreen
                screen: ChatScreen "[EMI:item:share:gem|Gem (Big)]"
                screen: ScreenWrapper
                screen: ChatScreen "[EMI:fluid:share:oil|Oil]"
                screen: ScreenWrapper
                screen: ChatScreen "[EMI:item:share:gem|Gem (Big)]"
                screen: ScreenWrapper
                screen: RecipeScreen {recipes=[item share:gem]}
                screen: ChatScreen "[EMI:fluid:share:oil|Oil]"
                screen: InventoryScreen
                share bound to mouse 3
                screen: ChatScreen "[EMI:fluid:share:oil|Oil]"
                screen: ScreenWrapper
                screen: ChatScreen "[EMI:item:share:gem|Gem (Big)]"
                share bound to key 89
                """, play("item share:gem \u00a76Gem [Big]", "fluid share:oil Oil",
                "open inventory", "hover share:gem", "key 89", "open quests", "hover share:oil", "key 89",
                "open quests", "hover modal share:gem", "key 89",
                "open quests", "hover share:gem", "key 82", "hover slot share:oil", "key 89",
                "open inventory", "key 89", "bind share mouse 3", "hover share:oil", "mouse 3",
                "open quests", "hover text share:gem", "mouse 3", "bind share key 89"));
        Thread.sleep(300);
    }

    @Test
    void receivedMarkersBecomeAquaRecipeLinks() throws Exception {
        // Each full marker becomes an aqua part that runs /emi_internal_show with its kind and id;
        // the text between markers stays plain. A bare [EMI] is not a marker, so that message
        // stays one plain part.
        assertEquals("""
                chat: see [Gem] or [Oil]!
                  "see "
                  "[Gem]" AQUA click /emi_internal_show item chat:gem hover Click to open recipe
                  " or "
                  "[Oil]" AQUA click /emi_internal_show fluid chat:oil hover Click to open recipe
                  "!"
                chat: no [EMI] links
                  "no [EMI] links"
                """, play("receive see [EMI:item:chat:gem|Gem] or [EMI:fluid:chat:oil|Oil]!", "receive no [EMI] links"));
    }

    @Test
    void clickedLinkOpensRecipesOfThatKindElseGoesToTheServer() throws Exception {
        // The item and fluid share the id link:tar and are both hidden from the index, yet links 1
        // and 2 still open their recipes. Link 3 names an unregistered id, so its command goes to
        // the server.
        String out = play("item link:tar Tar Item", "fluid link:tar Tar", "hide link:tar",
                "receive [EMI:fluid:link:tar|Tar] [EMI:item:link:tar|Tar Item] [EMI:item:link:none|None]",
                "link 1", "key 256", "link 2", "link 3");
        // Only the final screen of each line is printed, so the chat screen Main opens before
        // links 1 and 2 never shows.
        assertTrue(out.endsWith("""
                screen: RecipeScreen {recipes=[fluid link:tar]}
                screen: null
                screen: RecipeScreen {recipes=[item link:tar]}
                screen: ChatScreen ""
                sent to server: /emi_internal_show item link:none
                """), out);
    }

    @Test
    void emiBindsActOnTheHoveredQuestIngredientOnly() throws Exception {
        // On the quest screen, favorite (65) and uses (85) act on the hovered widget, and Escape
        // returns to the quest screen. viewRecipes on mouse 0 does nothing, but on mouse 2 it
        // opens recipes. On the inventory, 65 and 82 leave the index gem alone.
        assertEquals("""
                screen: ScreenWrapper
                favorites: [item bind:gem]
                screen: RecipeScreen {uses=[item bind:gem]}
                screen: ScreenWrapper
                viewTree bound to key 84
                screen: RecipeScreen {uses=[fluid bind:oil]}
                screen: ScreenWrapper
                viewRecipes bound to mouse 0
                viewRecipes bound to mouse 2
                screen: RecipeScreen {recipes=[fluid bind:oil]}
                viewRecipes bound to key 82
                viewTree bound to key -1
                screen: InventoryScreen
                """, play("item bind:gem Gem", "fluid bind:oil Oil", "open quests", "hover bind:gem", "key 65", "key 85",
                "key 256", "hover bind:oil", "bind viewTree key 84", "key 84", "key 256", "bind viewRecipes mouse 0",
                "mouse 0", "bind viewRecipes mouse 2", "mouse 2", "bind viewRecipes key 82", "bind viewTree key -1",
                "open inventory", "hover bind:gem", "key 65", "key 82"));
    }

    @Test
    void emiSeesTheFreshQuestTextItemElseTheModalOrWidgetItem() throws Exception {
        // hover() clears the quest text style before showing the modal, yet EMI still reports the
        // gem, because a quest-text item seen moments before outranks the modal's ore.
        assertTrue(play("item seen:gem Gem", "item seen:ore Ore", "open quests", "hover text seen:gem", "emi",
                "hover modal seen:ore", "emi").endsWith("EMI sees: item seen:gem\nEMI sees: item seen:gem\n"));
        // After the wait the gem is no longer fresh, and the second play starts with no new hover,
        // so the modal left from before gives the ore.
        Thread.sleep(300);
        assertEquals("EMI sees: item seen:ore\nEMI sees: item seen:gem\n", play("emi", "hover seen:gem", "emi"));
    }

    @Test
    void closingChainedRecipeScreensReturnsToTheQuestScreen() throws Exception {
        // After key 82 and a right click (mouse 1) on a slot, two recipe screens are open, yet one
        // Escape lands on the quest screen rather than on no screen.
        assertEquals("""
                screen: ScreenWrapper
                screen: RecipeScreen {recipes=[item back:gem]}
                screen: RecipeScreen {uses=[item back:ore]}
                screen: ScreenWrapper
                """, play("item back:gem Gem", "item back:ore Ore", "open quests", "hover back:gem", "key 82",
                "hover slot back:ore", "mouse 1", "key 256"));
    }
}
