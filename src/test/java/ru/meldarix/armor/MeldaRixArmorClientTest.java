/*
 * Tests the mod's client entrypoint end to end in the simulated game: every step goes through
 * Main.act, as lines from standard input do, and results are read back from chat and the
 * inventory. The mod and the dispatcher load once for the class while each test gets a new player,
 * so setup first forces the mod off. Indexes 36 to 39 are feet, legs, chest and head, and pieces
 * are told apart only by their maximum durability.
 */
package ru.meldarix.armor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.meldarix.armor.logic.ArmorCandidate;
import ru.meldarix.armor.logic.ArmorSelectionService;

class MeldaRixArmorClientTest {
    private static final String ENABLED = "[MeldaRix] Best armor auto-equip enabled.";
    private static final class_1304 CHEST = class_1304.field_6174;
    private static CommandDispatcher<FabricClientCommandSource> dispatcher;
    private class_310 client;

    @BeforeAll
    static void load() throws Exception {
        dispatcher = Main.start();
    }

    @BeforeEach
    void freshPlayerWithModOff() {
        client = Main.newClient();
        // /znauto only ever switches on and /meldarix toggles, so the pair ends with the mod off
        // whatever state the last test left.
        run("/znauto", "/meldarix");
        client.field_1705.method_1743().messages.clear();
    }

    private void run(String... lines) {
        for (String line : lines) {
            Main.act(line, client, dispatcher);
        }
    }

    private List<String> chat() {
        return client.field_1705.method_1743().messages.stream().map(class_2561::string).toList();
    }

    private int maxDurabilityAt(int index) {
        return client.field_1724.method_31548().method_5438(index).maxDamage;
    }

    @Test
    void loadingRegistersBothCommands() {
        assertEquals(1, dispatcher.execute("znauto", () -> client));
        assertEquals(1, dispatcher.execute("meldarix", () -> client));
        assertEquals(2, chat().size());
    }

    @Test
    void meldarixTogglesAndNothingMovesWhileOff() {
        run("give 0 chest 100", "/meldarix", "/meldarix", "tick 20");
        assertEquals(List.of(ENABLED, "[MeldaRix] Best armor auto-equip disabled."), chat());
        assertEquals(100, maxDurabilityAt(0));
    }

    @Test
    void znautoEnablesAndWhenOnChecksAllSlotsAgainNextTick() {
        // The test expects /znauto, even while already on, to make the very next tick equip the
        // newly given chest rather than ten ticks later.
        run("/znauto", "tick", "give 0 chest 100", "/znauto", "tick");
        assertEquals(List.of(ENABLED, "[MeldaRix] Auto armor is already enabled."), chat());
        assertEquals(100, maxDurabilityAt(38));
    }

    @Test
    void bestPiecesGoOnAfterEnablingAndTheScanSwapsEveryTenTicks() {
        run("give 0 chest 100", "give 1 chest 200 0 protection=1", "give 2 head 50", "/meldarix", "tick");
        assertEquals(200, maxDurabilityAt(38));
        assertEquals(50, maxDurabilityAt(39));
        // The 300 chest is still off after five ticks and on after ten more than the first scan,
        // and the 200 one it replaces ends up at index 5.
        run("give 5 chest 300 0 protection=2", "tick 5");
        assertEquals(200, maxDurabilityAt(38));
        run("tick 5");
        assertEquals(300, maxDurabilityAt(38));
        assertEquals(200, maxDurabilityAt(5));
    }

    @Test
    void brokenPieceIsReplacedInTheSameTick() {
        // Slot 38 empties at 100 damage, and the 50 chest goes on at the next tick, only the third
        // since enabling.
        run("give 0 chest 100", "give 1 chest 50", "/meldarix", "tick 2", "damage chest 100", "tick");
        assertEquals(50, maxDurabilityAt(38));
    }

    private int bestChestIndex(String first, String second) {
        run("give 0 " + first, "give 1 " + second);
        return new ArmorSelectionService().findBestArmor(client.field_1724, CHEST).inventoryIndex();
    }

    @Test
    void rankingTakesProtectionKindThenProtectionThenSumThenDurabilityLeftThenMax() {
        // Expected winners in order: fire_protection 3 over protection 2 plus blast_protection 2;
        // protection 2 over fire and blast at 2 each; a sum of 3 over 2; 90 left over 50; at 100
        // left each, max 150 over 100; max 0 loses; a head piece never counts for the chest.
        assertEquals(1, bestChestIndex("chest 200 0 protection=2 blast_protection=2", "chest 100 0 fire_protection=3"));
        assertEquals(1, bestChestIndex("chest 200 0 fire_protection=2 blast_protection=2", "chest 100 0 protection=2"));
        assertEquals(1, bestChestIndex("chest 200 0 protection=2", "chest 100 0 protection=2 projectile_protection=1"));
        assertEquals(1, bestChestIndex("chest 200 150", "chest 100 10"));
        assertEquals(1, bestChestIndex("chest 100", "chest 150 50"));
        assertEquals(1, bestChestIndex("chest 0", "chest 100"));
        assertEquals(0, bestChestIndex("chest 100", "head 500 0 protection=4"));
    }

    @Test
    void wornPieceStaysForAnEqualOneAndGoesWhenBroken() {
        run("give 38 chest 100 0 protection=1", "give 0 chest 100 0 protection=1");
        ArmorSelectionService selection = new ArmorSelectionService();
        ArmorCandidate spare = selection.findBestArmor(client.field_1724, CHEST);
        // The equal spare leaves the worn piece on, yet a worn protection 4 piece with all 100
        // durability used gives way to it.
        assertFalse(selection.shouldReplace(client.field_1724, CHEST, spare));
        run("give 38 chest 100 100 protection=4");
        assertTrue(selection.shouldReplace(client.field_1724, CHEST, spare));
    }

    @Test
    void nothingIsClickedWhileACursorStackAScreenOrAnotherHandlerIsThere() {
        class_746 player = client.field_1724;
        run("give 0 chest 100", "/meldarix");
        player.field_7498.method_34254(new class_1799(1));
        run("tick");
        assertEquals(100, maxDurabilityAt(0));
        player.field_7498.method_34254(class_1799.field_8037);
        // /znauto requests a check on the next tick; the chest moving only four ticks after
        // enabling means the test expects blocked ticks to keep that request.
        run("/znauto");
        client.field_1755 = new class_437();
        run("tick");
        client.field_1755 = null;
        // Sync id 1 differs from the inventory handler's 0.
        player.field_7512 = new class_1703(1);
        run("tick");
        assertEquals(100, maxDurabilityAt(0));
        player.field_7512 = player.field_7498;
        run("tick");
        assertEquals(100, maxDurabilityAt(38));
    }
}
