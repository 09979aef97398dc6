// Stand-in for Minecraft's item stack (class_1799); a null item is the empty stack.
package net.minecraft;

public class class_1799 {
    private final Item item;

    public class_1799(Item item) {
        this.item = item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public Item method_7909() {
        return item;
    }

    public boolean method_31574(Item other) {
        return item == other;
    }
}
