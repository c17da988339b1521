// Stand-in for Minecraft's Enchantments.
package net.minecraft;

/**
 * Ids lack the game's minecraft namespace.
 */
public interface class_1893 {
    class_5321<class_1887> field_9111 = new class_5321<>("protection");
    class_5321<class_1887> field_9095 = new class_5321<>("fire_protection");
    class_5321<class_1887> field_9107 = new class_5321<>("blast_protection");
    class_5321<class_1887> field_9096 = new class_5321<>("projectile_protection");
}
