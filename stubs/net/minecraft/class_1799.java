// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(0);

    public final int maxDamage;
    public int damage;
    public final Map<class_9331<?>, Object> components = new HashMap<>();
    public final Map<class_6880<class_1887>, Integer> enchantments = new HashMap<>();

    public class_1799(int maxDamage) {
        this.maxDamage = maxDamage;
    }

    /**
     * Only the shared empty instance counts; Minecraft also treats air or a count of zero as
     * empty.
     */
    public boolean method_7960() {
        return this == field_8037;
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(maxDamage);
        copy.damage = damage;
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<T> type) {
        return (T) components.get(type);
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }
}
