// Stand-in for Minecraft's vertex consumer (class_4588) on the lines layer: it records every line
// drawn, each two vertices with the matrix applied, moved back to world coordinates by the camera.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    /** One drawn line in world coordinates, its colour packed as 0xAARRGGBB. */
    public record Line(class_243 from, class_243 to, int argb) {
    }

    public final List<Line> lines = new ArrayList<>();
    /** Every vertex's normal, in the order given. */
    public final List<class_243> normals = new ArrayList<>();
    private final class_243 camera;
    private class_243 vertex;
    private class_243 lineStart;

    public class_4588(class_243 camera) {
        this.camera = camera;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
        vertex = camera.method_1031(v.x, v.y, v.z);
        return this;
    }

    /** Gives the last vertex its colour; every second coloured vertex ends a line. */
    public class_4588 method_22915(float r, float g, float b, float a) {
        if (lineStart == null) {
            lineStart = vertex;
            return this;
        }
        int argb = Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
        lines.add(new Line(lineStart, vertex, argb));
        lineStart = null;
        return this;
    }

    public class_4588 method_22914(float x, float y, float z) {
        normals.add(new class_243(x, y, z));
        return this;
    }
}
