// Stand-in for the game's start and Fabric Loader: loads the mod, then reads a player's actions from standard input.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

public final class Main {
    private static final List<String> ARMOR = List.of("feet", "legs", "chest", "head");

    public static void main(String[] args) throws ReflectiveOperationException {
        CommandDispatcher<FabricClientCommandSource> dispatcher = start();
        class_310 client = newClient();
        List<class_2561> chat = client.field_1705.method_1743().messages;
        Scanner in = new Scanner(System.in);
        for (int shown = 0; in.hasNextLine(); ) {
            String line = in.nextLine().trim();
            System.out.println("> " + line);
            try {
                act(line, client, dispatcher);
            } catch (RuntimeException e) {
                System.out.println(line.startsWith("/") ? e.getMessage()
                        : "usage: /<command> | give <index> <slot> <max durability> [damage] [<enchantment>=N ...] | damage <slot> <n> | tick [n]");
            }
            for (; shown < chat.size(); shown++) {
                System.out.println("chat: " + chat.get(shown).string());
            }
            class_1661 inventory = client.field_1724.method_31548();
            for (int i = 0; i < inventory.method_5439(); i++) {
                class_1799 stack = inventory.method_5438(i);
                if (!stack.method_7960()) {
                    StringBuilder text = new StringBuilder("  " + i + (i < 36 ? "" : " " + ARMOR.get(i - 36)) + ": "
                            + (stack.maxDamage - stack.damage) + "/" + stack.maxDamage);
                    stack.enchantments.forEach((entry, level) -> text.append(' ').append(entry.key().id()).append('=').append(level));
                    System.out.println(text);
                }
            }
        }
    }

    /**
     * Unlike Fabric Loader, which also runs main entrypoints and supports language adapters, this
     * only builds each class named under client entrypoints with its no-argument constructor, then
     * fires command registration once on a new dispatcher.
     */
    public static CommandDispatcher<FabricClientCommandSource> start() throws ReflectiveOperationException {
        for (JsonElement entrypoint : JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157());
        return dispatcher;
    }

    public static class_310 newClient() {
        class_310 client = new class_310();
        client.field_1724 = new class_746(new class_1937());
        return client;
    }

    public static void act(String line, class_310 client, CommandDispatcher<FabricClientCommandSource> dispatcher) {
        if (line.startsWith("/")) {
            dispatcher.execute(line.substring(1), () -> client);
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "give" -> {
                class_1799 stack = new class_1799(Integer.parseInt(words[3]));
                stack.components.put(class_9334.field_54196, new class_10192(slot(words[2])));
                var enchantments = client.field_1724.method_37908().method_30349().method_30530(class_7924.field_41265);
                for (int i = 4; i < words.length; i++) {
                    String[] pair = words[i].split("=", 2);
                    if (pair.length == 1) {
                        stack.damage = Integer.parseInt(pair[0]);
                    } else {
                        stack.enchantments.put(enchantments.method_46747(new class_5321<>(pair[0])), Integer.parseInt(pair[1]));
                    }
                }
                client.field_1724.method_31548().method_5447(Integer.parseInt(words[1]), stack);
            }
            case "damage" -> {
                class_1304 slot = slot(words[1]);
                class_1799 worn = client.field_1724.method_6118(slot);
                if (worn.method_7960()) {
                    throw new IllegalArgumentException();
                }
                worn.damage += Integer.parseInt(words[2]);
                // Reaching max damage empties the armor slot at once, with no break event.
                if (worn.damage >= worn.maxDamage) {
                    client.field_1724.method_31548().method_5447(36 + slot.method_5927(), class_1799.field_8037);
                }
            }
            case "tick" -> {
                // Fires only the end-tick listeners, n times back to back, with no game update
                // between them.
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            default -> throw new IllegalArgumentException();
        }
    }

    private static class_1304 slot(String name) {
        for (class_1304 slot : class_1304.values()) {
            if (slot.method_46643() && slot.method_5927() == ARMOR.indexOf(name)) {
                return slot;
            }
        }
        throw new IllegalArgumentException();
    }
}
