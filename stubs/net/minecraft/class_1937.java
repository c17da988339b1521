// Stand-in for Minecraft's World, with the protection enchantments registered.
package net.minecraft;

import java.util.Map;
import java.util.Set;

public final class class_1937 {
    private final class_5455 registryManager = new class_5455(Map.of(class_7924.field_41265, new class_2378<>(
            Set.of(class_1893.field_9111, class_1893.field_9095, class_1893.field_9107, class_1893.field_9096))));

    public class_5455 method_30349() {
        return registryManager;
    }
}
