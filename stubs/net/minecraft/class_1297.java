// Stand-in for Minecraft's entity (class_1297): where it is, how it moves and where it looks.
package net.minecraft;

/**
 * Entity state lives in public fields that nothing updates, unlike Minecraft's ticking entities.
 */
public class class_1297 {
    public class_1937 world;
    public class_243 pos = new class_243(0, 0, 0);
    public class_243 velocity = pos;
    public double eyeHeight;
    public float yaw;
    public float pitch;
    public boolean onGround;

    public class_243 method_19538() {
        return pos;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_243 method_33571() {
        return pos.method_1031(0, eyeHeight, 0);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public boolean method_24828() {
        return onGround;
    }
}
