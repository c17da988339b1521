/*
 * Detects armor slots that go from holding a stack to empty between client ticks, and asks the
 * service to refill them. On each end tick it compares the current stack in each of the four slots
 * with the one stored on the previous pass, then stores the current one for the next pass. When
 * field_1724 is null the stored stacks are reset to class_1799.field_8037, so a later return
 * cannot fire a transition from stale data.
 */
package ru.meldarix.armor.event;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import ru.meldarix.armor.logic.ArmorAutoEquipService;

/**
 * Watches for armor slots that become empty, usually because armor broke or was removed.
 * We keep the previous armor snapshot and react only to transitions from stack -> empty slot.
 */
public final class ArmorBreakWatcher {
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    private final ArmorAutoEquipService service;
    private final Map<class_1304, class_1799> previousArmor = new EnumMap<>(class_1304.class);

    /**
     * Every slot starts with class_1799.field_8037 stored, so get in onEndTick never returns null.
     */
    private ArmorBreakWatcher(ArmorAutoEquipService service) {
        this.service = service;
        for (class_1304 slot : ARMOR_SLOTS) {
            previousArmor.put(slot, class_1799.field_8037);
        }
    }

    public static void register(ArmorAutoEquipService service) {
        ArmorBreakWatcher watcher = new ArmorBreakWatcher(service);
        ClientTickEvents.END_CLIENT_TICK.register(watcher::onEndTick);
    }

    private void onEndTick(class_310 client) {
        if (client.field_1724 == null) {
            clearSnapshots();
            return;
        }

        for (class_1304 slot : ARMOR_SLOTS) {
            class_1799 current = client.field_1724.method_6118(slot);
            class_1799 previous = previousArmor.get(slot);

            // Only a change from non-empty to empty counts. A slot that stays empty, or that gets
            // filled, produces no request, so each emptying is reported once.
            if (!previous.method_7960() && current.method_7960()) {
                service.requestImmediateEquip(slot);
            }

            previousArmor.put(slot, current.method_7972());
        }
    }

    private void clearSnapshots() {
        for (class_1304 slot : ARMOR_SLOTS) {
            previousArmor.put(slot, class_1799.field_8037);
        }
    }
}
