/*
 * Client entry point that builds one shared ArmorAutoEquipService and hands it to the chat
 * commands, the armor break watcher and an end-of-tick callback, so toggles, break detections and
 * periodic scans all act on the same state.
 */
package ru.meldarix.armor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import ru.meldarix.armor.command.ModCommands;
import ru.meldarix.armor.event.ArmorBreakWatcher;
import ru.meldarix.armor.logic.ArmorAutoEquipService;

public final class MeldaRixArmorClient implements ClientModInitializer {
    public static final String MOD_ID = "zautoarmor";

    private static final ArmorAutoEquipService AUTO_EQUIP_SERVICE = new ArmorAutoEquipService();

    @Override
    public void onInitializeClient() {
        ModCommands.register(AUTO_EQUIP_SERVICE);
        ArmorBreakWatcher.register(AUTO_EQUIP_SERVICE);
        ClientTickEvents.END_CLIENT_TICK.register(AUTO_EQUIP_SERVICE::onEndTick);
    }
}
