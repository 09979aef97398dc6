// Stand-in for Minecraft's item registry (class_1802); only the ender pearl is named.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8634 = new class_1792();
}
