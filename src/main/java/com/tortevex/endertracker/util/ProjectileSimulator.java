/*
 * Predicts a projectile's flight by stepping position and velocity one tick at a time and
 * raycasting each step against block outlines, recording every point reached. simulate does the
 * stepping and stops on a block hit, after maxTicks steps, or once y drops 10 below
 * world.method_31607(). simulateEntity picks a gravity value by projectile type, uses drag 0.99,
 * and delegates to simulate.
 */
package com.tortevex.endertracker.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1667;
import net.minecraft.class_1684;
import net.minecraft.class_1686;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class ProjectileSimulator {

    /**
     * The path always begins with the start position, and landingPoint is the hit position or,
     * when nothing was hit, the last point reached.
     */
    public static class SimulationResult {
        public final List<class_243> path;
        public final class_243 landingPoint;
        public final boolean hitBlock;

        public SimulationResult(List<class_243> path, class_243 landingPoint, boolean hitBlock) {
            this.path = path;
            this.landingPoint = landingPoint;
            this.hitBlock = hitBlock;
        }
    }

    public static SimulationResult simulate(class_1937 world, class_243 startPos, class_243 velocity,
            double gravity, double drag, int maxTicks, class_1297 ignoreEntity) {
        List<class_243> path = new ArrayList<>();
        class_243 currentPos = startPos;
        class_243 currentVelocity = velocity;

        path.add(currentPos);
        boolean hitBlock = false;
        class_243 landingPoint = null;

        for (int i = 0; i < maxTicks; i++) {
            class_243 nextPos = currentPos.method_1019(currentVelocity);

            // Raycasts the straight segment for this tick while excluding ignoreEntity.
            class_3965 hit = world.method_17742(
                    new class_3959(currentPos, nextPos,
                            class_3959.class_3960.field_17558,
                            class_3959.class_242.field_1348,
                            ignoreEntity));

            // A non-miss result ends the path at the exact hit position rather than at nextPos.
            if (hit.method_17783() != class_239.class_240.field_1333) {
                path.add(hit.method_17784());
                landingPoint = hit.method_17784();
                hitBlock = true;
                break;
            }

            path.add(nextPos);
            currentPos = nextPos;
            // Drag scales the velocity before gravity is subtracted; for example, (0, 1, 0) with
            // drag 0.99 and gravity 0.03 becomes (0, 0.96, 0).
            currentVelocity = currentVelocity.method_1021(drag).method_1023(0.0, gravity, 0);

            if (currentPos.field_1351 < world.method_31607() - 10)
                break; // Fallen long way
        }

        if (landingPoint == null && !path.isEmpty()) {
            landingPoint = path.get(path.size() - 1);
        }

        return new SimulationResult(path, landingPoint, hitBlock);
    }

    public static SimulationResult simulateEntity(class_1297 entity, int maxTicks) {
        double gravity = 0;
        double drag = 0.99;

        if (entity instanceof class_1684) { // Ender Pearl
            gravity = 0.03;
        } else if (entity instanceof class_1667) { // Arrow
            gravity = 0.05;
        } else if (entity instanceof class_1686) {
            gravity = 0.05;
        } else {
            // For other entity types the method returns null, which render treats as nothing to
            // draw.
            return null;
        }

        return simulate(entity.method_37908(), entity.method_19538(), entity.method_18798(), gravity, drag, maxTicks,
                entity);
    }
}
