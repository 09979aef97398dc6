// Stand-in for Minecraft's game client (class_310): the running instance, its world and local player,
// and the frame it renders, which fires Fabric API's last world-render event as the real game does.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;

public class class_310 {
    private static class_310 running;

    public class_746 field_1724;
    public class_1937 field_1687 = new class_1937();

    /** The new client becomes the running one, with an empty world and no local player. */
    public class_310() {
        running = this;
    }

    public static class_310 method_1551() {
        return running;
    }

    /** Renders one frame from the local player's eye and returns the lines drawn in it. */
    public List<class_4588.Line> renderFrame() {
        class_243 eye = field_1724 == null ? new class_243(0, 0, 0) : field_1724.method_33571();
        class_4588 lines = new class_4588(eye);
        WorldRenderEvents.LAST.fire(new WorldRenderContext(new class_4184(eye), new class_4587(), layer -> lines));
        return lines.lines;
    }
}
