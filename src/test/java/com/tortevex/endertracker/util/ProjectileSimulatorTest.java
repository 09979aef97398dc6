package com.tortevex.endertracker.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tortevex.endertracker.util.ProjectileSimulator.SimulationResult;

import net.minecraft.class_1297;
import net.minecraft.class_1667;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1937;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

class ProjectileSimulatorTest {
    private final class_1937 world = new class_1937();
    private final class_243 start = new class_243(0, 10, 0);

    @Test
    void hitEndsPathAtHitPoint() {
        world.ground = 0;
        // Stepping -3 a tick from y 10 gives 10, 7, 4 and 1; the next step would reach -2, so the
        // path ends at the ground at 0, making five points.
        SimulationResult result = ProjectileSimulator.simulate(world, start, new class_243(0, -3, 0), 0, 1, 100, null);
        assertEquals(5, result.path.size());
        assertEquals(0, result.path.get(4).field_1351);
        assertSame(result.path.get(4), result.landingPoint);
        assertTrue(result.hitBlock);
    }

    @Test
    void withoutHitPathStopsTenBelowBottomOrAfterMaxTicks() {
        class_243 down = new class_243(0, -10, 0);
        SimulationResult falling = ProjectileSimulator.simulate(world, start, down, 0, 1, 1000, null);
        // Falling 10 a tick with no ground hit, the path stops at y -80, long before its 1000
        // ticks.
        assertEquals(-80, falling.landingPoint.field_1351);
        assertFalse(falling.hitBlock);
        // Three ticks give four points: the start plus one per tick.
        assertEquals(4, ProjectileSimulator.simulate(world, start, down, 0, 1, 3, null).path.size());
        // With zero ticks the landing point is the start object itself.
        assertSame(start, ProjectileSimulator.simulate(world, start, down, 0, 1, 0, null).landingPoint);
    }

    @Test
    void gravityByEntityType() {
        class_1297[] entities = {new class_1684(), new class_1667(), new class_1686()};
        double[] gravity = {0.03, 0.05, 0.05};
        for (int i = 0; i < entities.length; i++) {
            entities[i].world = world;
            // After two ticks the y position is minus one tick of gravity: 0.03 for a pearl, 0.05
            // for an arrow or a potion.
            assertEquals(-gravity[i], ProjectileSimulator.simulateEntity(entities[i], 2).path.get(2).field_1351, 1e-12);
        }
        // A plain entity is not a type the simulator handles, so the result is null.
        assertNull(ProjectileSimulator.simulateEntity(new class_1297(), 2));
    }
}
