// Stand-in for Minecraft's world (class_1937): a flat ground, or none, and the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    /** Height of the ground's top surface; NaN for a world with no ground. */
    public double ground = Double.NaN;
    public final List<class_1297> entities = new ArrayList<>();

    /** A block hit where the segment from start to end crosses the ground's surface, else a miss. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start;
        class_243 step = context.end.method_1023(start.field_1352, start.field_1351, start.field_1350);
        double t = (ground - start.field_1351) / step.field_1351;
        if (t >= 0 && t <= 1)
            return new class_3965(class_239.class_240.field_1332, start.method_1019(step.method_1021(t)));
        return new class_3965(class_239.class_240.field_1333, context.end);
    }

    public int method_31607() {
        return -64;
    }

    public List<class_1297> method_18112() {
        return entities;
    }
}
