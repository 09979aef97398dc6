/*
 * Calls the trajectory renderer directly with a three-point path and checks the colours of the
 * lines it emits. The consumer provider returns one recording consumer for every layer, so all
 * lines land in one list in drawing order.
 */
package com.tortevex.endertracker.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tortevex.endertracker.util.ProjectileSimulator.SimulationResult;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_243;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

import org.junit.jupiter.api.Test;

class TrajectoryRendererTest {
    /**
     * Three points give two path segments; the last point also serves as the landing point.
     */
    private final List<class_243> path = List.of(new class_243(0, 0, 0), new class_243(1, 0, 0), new class_243(2, -1, 0));

    private List<Integer> colours(boolean hitBlock, int colour, boolean showLandingPoint) {
        class_243 camera = new class_243(5, 5, 5);
        class_4588 lines = new class_4588(camera);
        TrajectoryRenderer.render(new WorldRenderContext(new class_4184(camera), new class_4587(), layer -> lines),
                new SimulationResult(path, path.get(2), hitBlock), colour, showLandingPoint);
        assertEquals(path.get(1).field_1352, lines.lines.get(0).to().field_1352, 1e-5);
        // The first normal is the unit direction of the first segment, from (0,0,0) to (1,0,0).
        assertEquals(1, lines.normals.get(0).field_1352, 1e-5);
        return lines.lines.stream().map(class_4588.Line::argb).toList();
    }

    @Test
    void pointsBecomeSegmentsAndCrossOnlyOnHitWithSwitch() {
        int path = 0x80112233;
        // The cross uses the path colour with its alpha forced to FF.
        int cross = 0xFF112233;
        assertEquals(List.of(path, path, cross, cross, cross), colours(true, path, true));
        assertEquals(List.of(path, path), colours(true, path, false));
        // The cross needs both a block hit and the switch; either one missing leaves only the two
        // path lines.
        assertEquals(List.of(path, path), colours(false, path, true));
    }

    @Test
    void zeroAlphaIsDrawnOpaque() {
        // A zero alpha is drawn as FF on both path lines.
        assertEquals(List.of(0xFF112233, 0xFF112233), colours(false, 0x00112233, true));
    }
}
