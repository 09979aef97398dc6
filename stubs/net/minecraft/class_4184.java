// Stand-in for Minecraft's camera (class_4184): its position in the world.
package net.minecraft;

public record class_4184(class_243 pos) {
    public class_243 method_19326() {
        return pos;
    }
}
