// Stand-in for Minecraft's math helper (class_3532): sine and cosine of radians.
package net.minecraft;

public class class_3532 {
    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }
}
