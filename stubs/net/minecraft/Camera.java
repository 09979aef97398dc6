// Stand-in for Minecraft's camera: its position in the world.
package net.minecraft;

public record Camera(class_243 pos) {
    public class_243 method_19326() {
        return pos;
    }
}
