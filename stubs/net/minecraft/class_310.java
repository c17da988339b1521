// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public final class class_310 {
    public class_746 field_1724;
    public class_636 field_1761 = new class_636();
    public class_437 field_1755;
    public final class_329 field_1705 = new class_329();
}
