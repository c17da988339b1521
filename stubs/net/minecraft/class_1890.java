// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft;

public interface class_1890 {
    static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }
}
