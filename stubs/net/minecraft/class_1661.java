// Stand-in for Minecraft's PlayerInventory: 36 main slots, then feet, legs, chest, head.
package net.minecraft;

import java.util.Arrays;

public final class class_1661 {
    private final class_1799[] stacks = new class_1799[40];

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int index) {
        return stacks[index];
    }

    public void method_5447(int index, class_1799 stack) {
        stacks[index] = stack;
    }
}
