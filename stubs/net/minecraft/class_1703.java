// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete here; the game's ScreenHandler is abstract.
 */
public class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;

    public class_1703(int syncId) {
        field_7763 = syncId;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    public void method_34254(class_1799 stack) {
        cursorStack = stack;
    }
}
