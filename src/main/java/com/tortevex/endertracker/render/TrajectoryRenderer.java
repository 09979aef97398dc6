/*
 * Draws a simulated projectile path as coloured line segments in world space, optionally with a
 * cross-and-post marker where the path hit a block. render unpacks an ARGB colour and translates
 * the matrix stack by the negated camera position, so path points in world coordinates can be
 * passed straight to drawLine. Each pair of consecutive path points becomes one segment, and
 * renderLandingPoint reuses drawLine for its three strokes.
 */
package com.tortevex.endertracker.render;

import com.tortevex.endertracker.util.ProjectileSimulator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class TrajectoryRenderer {

    public static void render(WorldRenderContext context, ProjectileSimulator.SimulationResult result, int color,
            boolean showLandingPoint) {
        // A single point would produce no segments, so only an empty path needs this early exit.
        if (result == null || result.path.isEmpty())
            return;

        class_243 camPos = context.camera().method_19326();
        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        // Both early returns happen before the push below, so they leave the matrix stack
        // balanced.
        if (consumers == null)
            return;

        class_4588 consumer = consumers.getBuffer(class_1921.method_23594());

        // The colour is read as 0xAARRGGBB; for example, 0x00FF8000 gives r=1, g≈0.5, b=0 and
        // alpha 0, and alpha 0 is then raised to 1 so a plain RGB value still draws.
        float r = (color >> 16 & 255) / 255.0f;
        float g = (color >> 8 & 255) / 255.0f;
        float b = (color & 255) / 255.0f;
        float a = (color >> 24 & 255) / 255.0f;
        if (a == 0)
            a = 1.0f;

        // This push must be paired with the pop at the end of the method.
        matrices.method_22903();
        matrices.method_22904(-camPos.field_1352, -camPos.field_1351, -camPos.field_1350);

        Matrix4f matrix = matrices.method_23760().method_23761();

        // Each point after the first closes a segment with the point before it, so n points give
        // n−1 lines.
        class_243 lastPoint = null;
        for (class_243 point : result.path) {
            if (lastPoint != null) {
                // Draw line segment
                drawLine(consumer, matrix, lastPoint, point, r, g, b, a);
            }
            lastPoint = point;
        }

        // Without a block hit, landingPoint is only the last simulated point, so no marker is
        // drawn.
        if (result.hitBlock && result.landingPoint != null && showLandingPoint) {
            // Draw a small marker at the landing point
            renderLandingPoint(consumer, matrix, result.landingPoint, r, g, b, a);
        }

        matrices.method_22909();
    }

    private static void drawLine(class_4588 consumer, Matrix4f matrix, class_243 start, class_243 end, float r, float g,
            float b, float a) {
        // The lines layer widens each line across its normal, so the normal is the line's direction.
        class_243 n = end.method_1023(start.field_1352, start.field_1351, start.field_1350).method_1029();
        // Each call emits exactly two vertices, one pair per segment on the lines layer.
        consumer.method_22918(matrix, (float) start.field_1352, (float) start.field_1351, (float) start.field_1350)
                .method_22915(r, g, b, a)
                .method_22914((float) n.field_1352, (float) n.field_1351, (float) n.field_1350);
        consumer.method_22918(matrix, (float) end.field_1352, (float) end.field_1351, (float) end.field_1350)
                .method_22915(r, g, b, a)
                .method_22914((float) n.field_1352, (float) n.field_1351, (float) n.field_1350);
    }

    private static void renderLandingPoint(class_4588 consumer, Matrix4f matrix, class_243 pos, float r, float g,
            float b, float a) {
        // Half-length in blocks of each cross arm; the cross is lifted 0.01 above the point, and
        // all three strokes pass alpha 1 instead of a, so they are always opaque.
        float size = 0.2f;
        // Draw a simple cross with a vertical marker
        drawLine(consumer, matrix, pos.method_1031(-size, 0.01, 0), pos.method_1031(size, 0.01, 0), r, g, b, 1f);
        drawLine(consumer, matrix, pos.method_1031(0, 0.01, -size), pos.method_1031(0, 0.01, size), r, g, b, 1f);
        // Vertical post rising 0.5 blocks from the exact landing position.
        drawLine(consumer, matrix, pos, pos.method_1031(0, 0.5, 0), r, g, b, 1f);
    }
}
