// Stand-in for Minecraft's MaterialRules (net.minecraft.world.gen.surfacebuilder.MaterialRules), not available here.
package net.minecraft;

import java.util.List;
import java.util.Set;

/**
 * Surface rules: conditions and rules evaluated per block position during surface building. Here a rule is a function
 * of a {@link class_6694} context that a caller (a test) fills in, giving the block the rule places there or null.
 */
public class class_6686 {
    /** STONE_DEPTH_FLOOR: the top solid block of a floor. */
    public static final class_6693 field_35222 = stoneDepth(0, false);
    /** STONE_DEPTH_FLOOR_WITH_SURFACE_DEPTH: a floor's top block and the surface depth below it. */
    public static final class_6693 field_35223 = stoneDepth(0, true);

    private static class_6693 stoneDepth(int offset, boolean addSurfaceDepth) {
        return ctx -> ctx.stoneDepthAbove() <= 1 + offset + (addSurfaceDepth ? ctx.surfaceDepth() : 0);
    }

    /** steepSlope */
    public static class_6693 method_39045() { return class_6694::steep; }

    /** noiseThreshold: the noise at the column lies within [min, max]. */
    public static class_6693 method_39053(class_5321<?> noise, double min, double max) {
        return ctx -> {
            double v = ctx.noise().sample(noise, ctx.x(), ctx.z());
            return v >= min && v <= max;
        };
    }

    /** biome: the position's biome is one of these. */
    @SafeVarargs
    public static class_6693 method_39055(class_5321<class_1959>... biomes) {
        Set<class_5321<class_1959>> set = Set.of(biomes);
        return ctx -> set.contains(ctx.biome());
    }

    /** block */
    public static class_6708 method_39047(class_2680 state) { return ctx -> state; }

    /** condition: the rule, only where the condition holds. */
    public static class_6708 method_39049(class_6693 condition, class_6708 rule) {
        return ctx -> condition.test(ctx) ? rule.apply(ctx) : null;
    }

    /** sequence: the first rule that gives a block. */
    public static class_6708 method_39050(class_6708... rules) {
        List<class_6708> list = List.of(rules);
        return ctx -> {
            for (class_6708 rule : list) {
                class_2680 state = rule.apply(ctx);
                if (state != null) return state;
            }
            return null;
        };
    }

    /** net.minecraft.world.gen.surfacebuilder.MaterialRules$MaterialCondition */
    public interface class_6693 {
        boolean test(class_6694 context);
    }

    /** net.minecraft.world.gen.surfacebuilder.MaterialRules$MaterialRule */
    public interface class_6708 {
        /** The block placed at the context's position, or null to leave it. */
        class_2680 apply(class_6694 context);
    }

    /** Noise values the surface builder reads, by noise key and column. */
    public interface NoiseSampler {
        double sample(class_5321<?> noise, int x, int z);
    }

    /**
     * net.minecraft.world.gen.surfacebuilder.MaterialRules$MaterialRuleContext: the position, its biome, how deep it is
     * below the floor surface (1 = top block) and above the ceiling, the surface depth, steepness and noises.
     */
    public record class_6694(class_5321<class_1959> biome, int x, int y, int z, int stoneDepthAbove, int stoneDepthBelow,
                             int surfaceDepth, boolean steep, NoiseSampler noise) {
    }
}
