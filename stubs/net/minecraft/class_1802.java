// Stand-in for Minecraft's item registry (class_1802); only the ender pearl is named.
package net.minecraft;

public class class_1802 {
    public static final Item field_8634 = new Item();
}
