// Stand-in for Minecraft's CherryTrunkPlacer (net.minecraft.world.gen.trunk.CherryTrunkPlacer), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.ArrayList;
import java.util.function.Consumer;
import net.fabricmc.fabric.impl.datagen.Json;

/** Cherry trunk: a straight trunk with one to three branches that bend up or down to their ends. */
public record class_8180(int baseHeight, int firstRandomHeight, int secondRandomHeight, class_6017 branchCount,
                         class_6017 branchHorizontalLength, class_6019 branchStartOffsetFromTop,
                         class_6017 branchEndOffsetFromTop) implements Json.Able {
    /** The start offset is a bare uniform range, without "type", as the game reads it. */
    @Override public JsonElement toJson() {
        return Json.obj("type", "minecraft:cherry_trunk_placer", "base_height", baseHeight, "height_rand_a", firstRandomHeight,
                "height_rand_b", secondRandomHeight, "branch_count", branchCount, "branch_horizontal_length", branchHorizontalLength,
                "branch_start_offset_from_top", Json.obj("min_inclusive", branchStartOffsetFromTop.method_35009(),
                        "max_inclusive", branchStartOffsetFromTop.method_35011()),
                "branch_end_offset_from_top", branchEndOffsetFromTop);
    }

    /** getHeight */
    public int getHeight(class_5819 random) {
        return baseHeight + random.method_43048(firstRandomHeight + 1) + random.method_43048(secondRandomHeight + 1);
    }

    /** Places the logs through log (vanilla's algorithm) and returns the foliage nodes. */
    public List<class_2338> generate(class_5819 random, int height, class_2338 origin, Consumer<class_2338> log) {
        int i = Math.max(0, height - 1 + branchStartOffsetFromTop.method_35008(random));
        int j = Math.max(0, height - 1 + branchStartOffsetFromTop.method_35008(random));
        if (j >= i) j++;
        int count = branchCount.method_35008(random);
        boolean three = count == 3;
        boolean two = count >= 2;
        int trunk = three ? height : two ? Math.max(i, j) + 1 : i + 1;
        // Unlike Minecraft, the block below the origin is not turned to dirt.
        for (int y = 0; y < trunk; y++) log.accept(origin.method_10086(y));
        List<class_2338> nodes = new ArrayList<>();
        if (three) nodes.add(origin.method_10086(trunk));
        class_2350 dir = new class_2350[] {class_2350.field_11043, class_2350.field_11034, class_2350.field_11035,
                class_2350.field_11039}[random.method_43048(4)];
        nodes.add(branch(random, height, origin, log, dir, i, i < trunk - 1));
        if (two) nodes.add(branch(random, height, origin, log, dir.method_10153(), j, j < trunk - 1));
        return nodes;
    }

    private class_2338 branch(class_5819 random, int height, class_2338 origin, Consumer<class_2338> log,
                              class_2350 dir, int startY, boolean withTrunk) {
        class_2338 pos = origin.method_10086(startY);
        int endY = height - 1 + branchEndOffsetFromTop.method_35008(random);
        boolean longer = withTrunk || endY < startY;
        int length = branchHorizontalLength.method_35008(random) + (longer ? 1 : 0);
        class_2338 end = origin.method_10079(dir, length).method_10086(endY);
        for (int k = 0; k < (longer ? 2 : 1); k++) {
            pos = pos.method_10093(dir);
            // Logs here keep their default state; Minecraft turns each horizontal step's log to
            // the branch axis.
            log.accept(pos);
        }
        class_2350 vertical = end.method_10264() > pos.method_10264() ? class_2350.field_11036 : class_2350.field_11033;
        while (true) {
            int dist = Math.abs(end.method_10263() - pos.method_10263()) + Math.abs(end.method_10264() - pos.method_10264())
                    + Math.abs(end.method_10260() - pos.method_10260());
            if (dist == 0) break;
            float up = (float) Math.abs(end.method_10264() - pos.method_10264()) / dist;
            pos = pos.method_10093(random.method_43057() < up ? vertical : dir);
            log.accept(pos);
        }
        // Minecraft returns a foliage node with radius 0, not giant; this stub returns only the
        // position.
        return end.method_10084();
    }
}
