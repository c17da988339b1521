/*
 * Moves better armor from the player's inventory into the armor slots using container clicks. On
 * each end tick, when it is enabled and canManipulateInventory passes, it first handles any queued
 * slots, which come from breaks or from enabling, and skips the periodic scan for that tick.
 * Otherwise it counts ticks and checks all four slots on every tenth counted tick.
 * ArmorSelectionService picks and ranks the pieces, while enable, disable and toggle change the
 * shared enabled flag and the queue.
 */
package ru.meldarix.armor.logic;

import java.util.EnumSet;

import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Main coordinator for auto-equip behavior.
 * Handles normal low-frequency scanning plus a fast path for immediate replacement after break.
 */
public final class ArmorAutoEquipService {
    private static final class_1304[] ARMOR_SLOTS = {
            class_1304.field_6169,
            class_1304.field_6174,
            class_1304.field_6172,
            class_1304.field_6166
    };

    /**
     * The counter is reset on enable and after each scan, so scans run 10, 20, 30 counted ticks
     * after enabling; ticks that fail a guard or handle the queue are not counted.
     */
    private static final int SCAN_INTERVAL_TICKS = 10;

    private final ArmorSelectionService selectionService = new ArmorSelectionService();
    /**
     * Slots waiting for a check on the next eligible tick; the EnumSet merges repeated requests
     * for the same slot into one.
     */
    private final EnumSet<class_1304> pendingImmediateSlots = EnumSet.noneOf(class_1304.class);

    private boolean enabled;
    private int tickCounter;

    public void onEndTick(class_310 client) {
        if (!enabled || client.field_1724 == null || client.field_1761 == null) {
            return;
        }

        // When this fails, queued slots stay queued and the tick counter does not advance.
        if (!canManipulateInventory(client)) {
            return;
        }

        if (!pendingImmediateSlots.isEmpty()) {
            // Walking the fixed array rather than the set keeps a stable slot order; remove is
            // true only for slots that were queued.
            for (class_1304 slot : ARMOR_SLOTS) {
                if (pendingImmediateSlots.remove(slot)) {
                    equipBestArmorForSlot(client, client.field_1724, slot);
                }
            }
            return;
        }

        tickCounter++;
        if (tickCounter < SCAN_INTERVAL_TICKS) {
            return;
        }

        tickCounter = 0;

        for (class_1304 slot : ARMOR_SLOTS) {
            equipBestArmorForSlot(client, client.field_1724, slot);
        }
    }

    public void toggle(class_310 client) {
        if (enabled) {
            disable(client);
        } else {
            enable(client);
        }
    }

    public void enable(class_310 client) {
        if (enabled) {
            sendChatMessage(client, "Auto armor is already enabled.");
            // Enabling while already on still queues all four slots, so the command also works as
            // a manual re-check.
            requestImmediateEquipAll();
            return;
        }

        enabled = true;
        tickCounter = 0;
        requestImmediateEquipAll();
        sendChatMessage(client, "Best armor auto-equip enabled.");
    }

    public void disable(class_310 client) {
        enabled = false;
        // Requests from the watcher that arrive while disabled still collect in the queue, but
        // they are never acted on until enable, which queues all four slots anyway.
        pendingImmediateSlots.clear();
        sendChatMessage(client, "Best armor auto-equip disabled.");
    }

    public void requestImmediateEquip(class_1304 slot) {
        // Slots for which method_46643 is false are dropped, the same rule toCandidate uses to
        // reject candidates.
        if (!slot.method_46643()) {
            return;
        }
        pendingImmediateSlots.add(slot);
    }

    private void requestImmediateEquipAll() {
        pendingImmediateSlots.add(class_1304.field_6169);
        pendingImmediateSlots.add(class_1304.field_6174);
        pendingImmediateSlots.add(class_1304.field_6172);
        pendingImmediateSlots.add(class_1304.field_6166);
    }

    private void equipBestArmorForSlot(class_310 client, class_746 player, class_1304 slot) {
        ArmorCandidate bestCandidate = selectionService.findBestArmor(player, slot);
        if (!selectionService.shouldReplace(player, slot, bestCandidate)) {
            return;
        }

        // The scan covers the whole inventory, including the armor indices, so the best piece can
        // be the equipped one itself; a swap with itself is skipped.
        if (bestCandidate.inventoryIndex() == selectionService.getArmorInventoryIndex(slot)) {
            return;
        }

        class_1723 handler = player.field_7498;
        // Moving a piece goes through the cursor stack (method_34255), so nothing happens while
        // the cursor already holds something.
        if (!handler.method_34255().method_7960()) {
            return;
        }

        class_1735 sourceSlot = findPlayerSlot(handler, player, bestCandidate.inventoryIndex());
        class_1735 armorSlot = findPlayerSlot(handler, player, selectionService.getArmorInventoryIndex(slot));
        // If either index has no matching handler slot, or the source fails method_7681, nothing
        // is clicked.
        if (sourceSlot == null || armorSlot == null || !sourceSlot.method_7681()) {
            return;
        }

        // Pick up the candidate, drop it into the armor slot, then put any swapped-out piece back.
        int syncId = handler.field_7763;
        client.field_1761.method_2906(syncId, sourceSlot.field_7874, 0, class_1713.field_7790, player);
        client.field_1761.method_2906(syncId, armorSlot.field_7874, 0, class_1713.field_7790, player);

        // When the armor slot already held a piece, the second click leaves that piece on the
        // cursor, and the third click puts it into the source slot that the first click emptied.
        if (!handler.method_34255().method_7960()) {
            client.field_1761.method_2906(syncId, sourceSlot.field_7874, 0, class_1713.field_7790, player);
        }
    }

    /**
     * Requires field_1755 to be null and field_7512 to be the same handler as field_7498, so the
     * slot ids and sync id used for clicks belong to the handler being clicked.
     */
    private boolean canManipulateInventory(class_310 client) {
        return client.field_1755 == null
                && client.field_1724 != null
                && client.field_1724.field_7512 == client.field_1724.field_7498;
    }

    /**
     * Returns the handler slot that is backed by the player's own inventory and has the given
     * index, or null when there is none.
     */
    private class_1735 findPlayerSlot(class_1723 handler, class_746 player, int inventoryIndex) {
        for (class_1735 slot : handler.field_7761) {
            if (slot.field_7871 == player.method_31548() && slot.method_34266() == inventoryIndex) {
                return slot;
            }
        }
        return null;
    }

    private void sendChatMessage(class_310 client, String message) {
        // When field_1705 is null the message is silently dropped.
        if (client.field_1705 != null) {
            client.field_1705.method_1743().method_1812(class_2561.method_43470("[MeldaRix] " + message));
        }
    }
}
