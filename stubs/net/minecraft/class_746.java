// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public final class class_746 {
    private final class_1937 world;
    private final class_1661 inventory = new class_1661();
    public final class_1723 field_7498 = new class_1723(inventory);
    public class_1703 field_7512 = field_7498;

    public class_746(class_1937 world) {
        this.world = world;
    }

    /**
     * Main hand is index 0; Minecraft uses the selected hotbar slot.
     */
    public class_1799 method_6118(class_1304 slot) {
        return inventory.method_5438(slot.method_46643() ? 36 + slot.method_5927() : 0);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1937 method_37908() {
        return world;
    }
}
