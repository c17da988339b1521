// Stand-in for Minecraft's Registry.
package net.minecraft;

import java.util.Set;

/**
 * Holds keys only, no values.
 */
public record class_2378<T>(Set<class_5321<T>> keys) {
    public class_6880<T> method_46747(class_5321<T> key) {
        if (!keys.contains(key)) {
            throw new IllegalStateException("Missing registry entry: " + key.id());
        }
        return new class_6880<>(key);
    }
}
