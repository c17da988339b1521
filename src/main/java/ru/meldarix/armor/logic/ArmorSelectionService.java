/*
 * Ranks armor pieces for one slot and decides whether the best one should replace the equipped
 * piece. findBestArmor turns each stack in the inventory that fits the slot into an ArmorCandidate
 * and keeps the greatest under a five-key ordering. shouldReplace compares that winner with the
 * equipped piece using the same ordering. The service keeps no state between calls.
 */
package ru.meldarix.armor.logic;

import java.util.Comparator;

import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_746;
import net.minecraft.class_7924;
import net.minecraft.class_9334;

/**
 * Selects the best armor for each slot using protection enchantments first and durability second.
 */
public final class ArmorSelectionService {
    /**
     * Each key only breaks ties left by the keys before it. For example, levels {3,0,0,0} beat
     * {0,3,1,0}: the highest level ties at 3, and the normal level then decides 3 against 0, so
     * the higher total of the second piece never counts.
     */
    private static final Comparator<ArmorCandidate> CANDIDATE_COMPARATOR = Comparator
            .comparingInt(ArmorCandidate::highestProtectionLevel)
            .thenComparingInt(ArmorCandidate::normalProtectionLevel)
            .thenComparingInt(ArmorCandidate::totalProtectionLevel)
            .thenComparingInt(ArmorCandidate::remainingDurability)
            .thenComparingInt(ArmorCandidate::maxDurability);

    public ArmorCandidate findBestArmor(class_746 player, class_1304 slot) {
        ArmorCandidate best = null;
        for (int inventoryIndex = 0; inventoryIndex < player.method_31548().method_5439(); inventoryIndex++) {
            class_1799 stack = player.method_31548().method_5438(inventoryIndex);
            ArmorCandidate candidate = toCandidate(player, slot, inventoryIndex, stack);
            if (candidate == null) {
                continue;
            }

            // A candidate must be strictly greater to take over, so among equal candidates the
            // lowest inventory index wins; the method returns null when no stack fits the slot.
            if (best == null || CANDIDATE_COMPARATOR.compare(candidate, best) > 0) {
                best = candidate;
            }
        }
        return best;
    }

    public boolean shouldReplace(class_746 player, class_1304 slot, ArmorCandidate candidate) {
        if (candidate == null) {
            return false;
        }

        class_1799 equipped = player.method_6118(slot);
        // An equipped piece that is empty or has no durability left is replaced by any candidate
        // at all, whatever its rank.
        if (equipped.method_7960() || isBrokenOrDepleted(equipped)) {
            return true;
        }

        ArmorCandidate equippedCandidate = toCandidate(player, slot, getArmorInventoryIndex(slot), equipped);
        // A null equipped candidate means the worn item fails this slot's equippable check, so any
        // candidate replaces it; when the ranks are equal, the equipped piece stays.
        return equippedCandidate == null || CANDIDATE_COMPARATOR.compare(candidate, equippedCandidate) > 0;
    }

    public boolean isBrokenOrDepleted(class_1799 stack) {
        if (stack.method_7960()) {
            return true;
        }

        // Stacks without durability (method_7963 false) are never treated as depleted.
        if (!stack.method_7963()) {
            return false;
        }

        return getRemainingDurability(stack) <= 0;
    }

    public int getArmorInventoryIndex(class_1304 slot) {
        // Armor pieces follow the 36 main inventory slots.
        return 36 + slot.method_5927();
    }

    private ArmorCandidate toCandidate(class_746 player, class_1304 expectedSlot, int inventoryIndex, class_1799 stack) {
        class_10192 equippable = stack.method_58694(class_9334.field_54196);
        if (equippable == null) {
            return null;
        }

        // The stack's equippable component must name exactly this slot, so a piece made for one
        // slot is never a candidate for another.
        if (equippable.comp_3174() != expectedSlot || !expectedSlot.method_46643()) {
            return null;
        }

        int protectionLevel = getEnchantmentLevel(player, stack, class_1893.field_9111);
        int fireProtectionLevel = getEnchantmentLevel(player, stack, class_1893.field_9095);
        int blastProtectionLevel = getEnchantmentLevel(player, stack, class_1893.field_9107);
        int projectileProtectionLevel = getEnchantmentLevel(player, stack, class_1893.field_9096);

        // For example, levels 2, 4, 0, 1 give a highest level of 4 and a total of 7, while the
        // normal level is the first of the four, 2.
        int highestProtection = Math.max(Math.max(protectionLevel, fireProtectionLevel), Math.max(blastProtectionLevel, projectileProtectionLevel));
        int totalProtection = protectionLevel + fireProtectionLevel + blastProtectionLevel + projectileProtectionLevel;

        return new ArmorCandidate(
                expectedSlot,
                inventoryIndex,
                stack.method_7972(),
                highestProtection,
                protectionLevel,
                totalProtection,
                getRemainingDurability(stack),
                stack.method_7963() ? stack.method_7936() : 0
        );
    }

    private int getRemainingDurability(class_1799 stack) {
        if (!stack.method_7963()) {
            return 0;
        }
        return stack.method_7936() - stack.method_7919();
    }

    private int getEnchantmentLevel(class_746 player, class_1799 stack, class_5321<class_1887> enchantmentKey) {
        // The enchantment is looked up again on every call, which means four registry lookups for
        // each candidate that is built.
        class_6880<class_1887> enchantment = player.method_37908().method_30349()
                .method_30530(class_7924.field_41265)
                .method_46747(enchantmentKey);
        return class_1890.method_8225(enchantment, stack);
    }
}
