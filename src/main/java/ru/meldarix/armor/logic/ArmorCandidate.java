package ru.meldarix.armor.logic;

import net.minecraft.class_1304;
import net.minecraft.class_1799;

/**
 * Represents one candidate piece of armor from the player's inventory.
 */
public record ArmorCandidate(
        class_1304 slot,
        int inventoryIndex,
        class_1799 stack,
        int highestProtectionLevel,
        int normalProtectionLevel,
        int totalProtectionLevel,
        int remainingDurability,
        int maxDurability
) {
}
