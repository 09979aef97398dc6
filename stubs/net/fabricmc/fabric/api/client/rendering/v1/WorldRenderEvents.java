// Stand-in for Fabric API's world-render events; only the last stage, which the game fires once a frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

public final class WorldRenderEvents {
    public static final Event LAST = new Event();

    @FunctionalInterface
    public interface Last {
        void onLast(WorldRenderContext context);
    }

    /** Calls its listeners in the order they registered. */
    public static final class Event {
        private final List<Last> listeners = new ArrayList<>();

        public void register(Last listener) {
            listeners.add(listener);
        }

        public void fire(WorldRenderContext context) {
            listeners.forEach(listener -> listener.onLast(context));
        }
    }
}
