// Stand-in for Minecraft's server: only a mixin target, and mixins are never applied here.
package net.minecraft.server;

public class MinecraftServer {
}
