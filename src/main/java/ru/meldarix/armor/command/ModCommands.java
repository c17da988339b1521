/*
 * Registers two client chat commands that act on the shared service: "meldarix" flips auto-equip
 * on or off, while "znauto" only turns it on and, if it is already on, queues a fresh check of
 * every armor slot.
 */
package ru.meldarix.armor.command;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

import ru.meldarix.armor.logic.ArmorAutoEquipService;

/**
 * Registers auto-armor toggle commands.
 */
public final class ModCommands {
    private ModCommands() {
    }

    public static void register(ArmorAutoEquipService service) {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("meldarix")
                    .executes(context -> toggle(service, context.getSource())));

            dispatcher.register(ClientCommandManager.literal("znauto")
                    .executes(context -> enable(service, context.getSource())));
        });
    }

    /**
     * Both handlers return 1, the Brigadier success count, after the service has posted its own
     * chat feedback; neither reports failure.
     */
    private static int toggle(ArmorAutoEquipService service, FabricClientCommandSource source) {
        service.toggle(source.getClient());
        return 1;
    }

    private static int enable(ArmorAutoEquipService service, FabricClientCommandSource source) {
        service.enable(source.getClient());
        return 1;
    }
}
