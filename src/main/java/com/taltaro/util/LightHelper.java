package com.taltaro.util;

import com.taltaro.tag.ModTags;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;

/**
 * Measuring and carrying light. A held light source does not count while it gutters.
 */
public final class LightHelper {
    private LightHelper() {
    }

    /** Total light at the entity's eyes, on the 0..15 scale. */
    public static int lightAt(class_1297 entity) {
        // The eye position is rounded to the block it lies in.
        return entity.method_37908().method_22339(class_2338.method_49638(entity.method_33571()));
    }

    /** Light from blocks alone at the entity's eyes. */
    public static int blockLightAt(class_1297 entity) {
        return entity.method_37908().method_8314(
                class_1944.field_9282, class_2338.method_49638(entity.method_33571()));
    }

    /** Is the entity carrying something that actually shines? */
    public static boolean holdsLight(class_1309 entity) {
        // Main hand or off hand. Any item in the tag counts, but never while guttering.
        return (entity.method_6047().method_31573(ModTags.Items.LIGHT_SOURCES)
                || entity.method_6079().method_31573(ModTags.Items.LIGHT_SOURCES))
                && !HollowsLight.isGuttering(entity);
    }

    /** Lit enough (block-lit, bright overall, or carrying a light)? */
    public static boolean isLit(class_1309 entity) {
        // Any one test is enough. Example: block light 5 with total light 8 still counts as lit.
        return blockLightAt(entity) >= 6 || lightAt(entity) >= 8 || holdsLight(entity);
    }

    /**
     * Is the place bright (total light of at least 10)?
     */
    public static boolean isBright(class_1937 world, class_2338 pos) {
        // The threshold 10 is stricter than the 8 used by isLit.
        return world.method_22339(pos) >= 10;
    }
}
