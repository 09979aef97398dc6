// Stand-in for Minecraft's item: a plain item that is no projectile.
package net.minecraft;

public class Item {
}
