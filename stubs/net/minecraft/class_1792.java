// Stand-in for Minecraft's item (class_1792): a plain item that is no projectile.
package net.minecraft;

public class class_1792 {
}
