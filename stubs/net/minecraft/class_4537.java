// Stand-in for Minecraft's throwable potion item (class_4537).
package net.minecraft;

public class class_4537 extends class_1792 {
}
