// Stand-in for Minecraft's ClientPlayerInteractionManager.
package net.minecraft;

public final class class_636 {
    /**
     * Only PICKUP, swapped locally, button ignored; Minecraft handles every action type.
     */
    public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_746 player) {
        class_1703 handler = player.field_7512;
        if (syncId != handler.field_7763 || actionType != class_1713.field_7790) {
            return;
        }
        for (class_1735 slot : handler.field_7761) {
            if (slot.field_7874 == slotId) {
                // PICKUP of unstackable items: swaps the cursor and the slot.
                class_1799 held = handler.method_34255();
                handler.method_34254(slot.field_7871.method_5438(slot.method_34266()));
                slot.field_7871.method_5447(slot.method_34266(), held);
            }
        }
    }
}
