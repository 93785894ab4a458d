// Stand-in for Minecraft's Heightmap (net.minecraft.world.Heightmap), not available here; only its types.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public class class_2902 {
    private static boolean blocksMovement(class_2680 state) { return !state.method_26215() && state.method_26204().field_23159; }

    /** net.minecraft.world.Heightmap$Type */
    /** In order: WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES. */
    public enum class_2903 implements class_3542 {
        field_13194(state -> !state.method_26215()),
        field_13202(state -> !state.method_26215()),
        field_13195(class_2902::blocksMovement),
        field_13200(class_2902::blocksMovement),
        /**
         * Unlike the game, blocks holding a fluid do not count here; the game's MOTION_BLOCKING
         * and MOTION_BLOCKING_NO_LEAVES also stop at any fluid.
         */
        field_13197(class_2902::blocksMovement),
        field_13203(state -> blocksMovement(state) && !(state.method_26204() instanceof class_2397));
        private final Predicate<class_2680> blockPredicate;

        class_2903(Predicate<class_2680> blockPredicate) { this.blockPredicate = blockPredicate; }

        public Predicate<class_2680> method_16402() { return blockPredicate; }

        @Override public String method_15434() {
            return List.of("WORLD_SURFACE_WG", "WORLD_SURFACE", "OCEAN_FLOOR_WG", "OCEAN_FLOOR", "MOTION_BLOCKING", "MOTION_BLOCKING_NO_LEAVES").get(ordinal());
        }
    }
}
