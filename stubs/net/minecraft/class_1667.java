// Stand-in for Minecraft's arrow entity (class_1667).
package net.minecraft;

public class class_1667 extends class_1676 {
}
