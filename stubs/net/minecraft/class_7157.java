// Stand-in for Minecraft's CommandRegistryAccess.
package net.minecraft;

public final class class_7157 {
}
