// Stand-in for Minecraft's Slot.
package net.minecraft;

public final class class_1735 {
    public final class_1661 field_7871;
    public final int field_7874;
    private final int index;

    /**
     * Id replaces the game's x, y arguments.
     */
    public class_1735(class_1661 inventory, int index, int id) {
        field_7871 = inventory;
        this.index = index;
        field_7874 = id;
    }

    public int method_34266() {
        return index;
    }

    public boolean method_7681() {
        return !field_7871.method_5438(index).method_7960();
    }
}
