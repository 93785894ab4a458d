// Stand-in for Minecraft's VoxelShape (net.minecraft.util.shape.VoxelShape), here a list of boxes.
package net.minecraft;

import java.util.List;

public class class_265 {
    private final List<class_238> boxes;

    class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean method_1110() { return boxes.isEmpty(); }
    public List<class_238> method_1090() { return boxes; }
    /** raycast: the first box of this shape (placed at pos) that the segment enters */
    public class_3965 method_1092(class_243 start, class_243 end, class_2338 pos) {
        // Unlike the game's shape, which gives null for a segment of near-zero length, this stub
        // still tests each box.
        class_3965 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_238 box : boxes) {
            class_238 placed = box.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
            var hit = placed.method_992(start, end);
            if (hit.isEmpty() || hit.get().method_1025(start) >= bestDistance) continue;
            class_243 p = hit.get();
            bestDistance = p.method_1025(start);
            class_2350 side = placed.method_1006(start) ? class_2350.method_58251(start.method_1020(end))
                : class_2350.method_58251(p.method_1020(placed.method_1005()).method_18805(1 / placed.method_17939(), 1 / placed.method_17940(), 1 / placed.method_17941()));
            best = new class_3965(p, side, pos, placed.method_1006(start));
        }
        return best;
    }
}
