// Stand-in for Minecraft's PlayerScreenHandler.
package net.minecraft;

public final class class_1723 extends class_1703 {
    public class_1723(class_1661 inventory) {
        super(0);
        // Slot ids as in the game: 5-8 armor from head to feet, 9-35 main rows, 36-44 hotbar.
        for (int i = 0; i < 4; i++) {
            field_7761.add(new class_1735(inventory, 39 - i, 5 + i));
        }
        for (int i = 9; i < 36; i++) {
            field_7761.add(new class_1735(inventory, i, i));
        }
        for (int i = 0; i < 9; i++) {
            field_7761.add(new class_1735(inventory, i, 36 + i));
        }
    }
}
