// Stand-in for Minecraft's SaplingGenerator (net.minecraft.block.SaplingGenerator), not available here.
package net.minecraft;

import java.util.Optional;

public final class class_8813 {
    private final String id;
    private final Optional<class_5321<class_2975<?, ?>>> megaVariant;
    private final Optional<class_5321<class_2975<?, ?>>> regularVariant;
    private final Optional<class_5321<class_2975<?, ?>>> beesVariant;

    public class_8813(String id, Optional<class_5321<class_2975<?, ?>>> megaVariant, Optional<class_5321<class_2975<?, ?>>> regularVariant, Optional<class_5321<class_2975<?, ?>>> beesVariant) {
        this.id = id;
        this.megaVariant = megaVariant;
        this.regularVariant = regularVariant;
        this.beesVariant = beesVariant;
    }

    /** generate: places the regular tree feature at the sapling (its own state removed first); false when there is none. */
    public boolean method_54096(class_3218 world, class_2794 chunkGenerator, class_2338 pos, class_2680 state, class_5819 random) {
        // Only the regular variant is tried; Minecraft first tries the mega variant on a
        // two-by-two sapling square and may pick the bees variant near flowers.
        if (regularVariant.isEmpty()) return false;
        Optional<class_2975<?, ?>> feature = world.method_30349().method_30530(class_7924.field_41239).method_31189(regularVariant.get());
        if (feature.isEmpty()) return false;
        // Air replaces the sapling here; Minecraft puts the fluid's block, keeping water under
        // waterlogged saplings.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 4);
        if (feature.get().method_12862(world, chunkGenerator, random, pos)) return true;
        world.method_8652(pos, state, 4);
        return false;
    }

    @Override public String toString() { return "SaplingGenerator[" + id + "]"; }
}
