// Stand-in for Minecraft's matrix stack (class_4587), over JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/**
 * Keeps position matrices only; entries lack the normal matrix Minecraft's entries carry.
 */
public class class_4587 {
    private final Deque<Matrix4f> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new Matrix4f());
    }

    public void method_22903() {
        stack.push(new Matrix4f(stack.peek()));
    }

    public void method_22904(double x, double y, double z) {
        stack.peek().translate((float) x, (float) y, (float) z);
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return new class_4665(stack.peek());
    }

    public record class_4665(Matrix4f matrix) {
        public Matrix4f method_23761() {
            return matrix;
        }
    }
}
