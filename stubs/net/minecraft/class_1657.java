// Stand-in for Minecraft's player (class_1657): eye height 1.62 and the two hands' stacks.
package net.minecraft;

public class class_1657 extends class_1297 {
    public class_1799 mainHand = new class_1799(null);
    public class_1799 offHand = new class_1799(null);

    public class_1657() {
        eyeHeight = 1.62;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }
}
