// Stand-in for Minecraft's EquipmentSlot: main hand, feet, legs, chest, head.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6166, field_6172, field_6174, field_6169;

    public int method_5927() {
        return method_46643() ? ordinal() - 1 : 0;
    }

    public boolean method_46643() {
        return this != field_6173;
    }
}
