package com.taltaro.util;

import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.SetBonuses;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.worldgen.ModBiomes;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

/**
 * Carried light in the Hollows gutters out periodically, and always near a light-draining
 * Eclipsed. The Lanternbearer set keeps the light.
 */
public final class HollowsLight {
    /** One full light/dark cycle, in ticks. */
    private static final long CYCLE = 400;
    /** Length of the out phase at the start of each cycle; ticks 22..29 of it flicker back on. */
    private static final int OUT_TICKS = 60;

    private HollowsLight() {
    }

    public static boolean inHollows(class_1297 entity) {
        return entity.method_37908().method_23753(entity.method_24515())
                .method_40225(ModBiomes.HOLLOWS);
    }

    /**
     * Is the light in phase out? Per-entity offset so the whole land doesn't wink as one.
     * The Lanternbearer set bonus keeps the light lit.
     */
    public static boolean isGuttering(class_1309 entity) {
        // Near a light-draining Eclipsed the cycle and the biome are ignored; only the set bonus
        // keeps the light.
        if (EclipsedEntity.drainsLightNear(entity)) {
            return !SetBonuses.has(entity, ArmorSet.LANTERNBEARER);
        }
        // floorMod keeps the phase in 0..399 even if the sum is negative. Example: world time 1000
        // and entity id 3 give 1000 + 393 = 1393, so phase 193, which is lit.
        long phase = Math.floorMod(entity.method_37908().method_8510() + entity.method_5628() * 131L, CYCLE);
        // The light is out only for phases 0..21 and 30..59; the other 348 phases are always lit.
        if (phase >= OUT_TICKS || phase >= 22 && phase < 30) return false;
        return inHollows(entity) && !SetBonuses.has(entity, ArmorSet.LANTERNBEARER);
    }

    /** Did this entity's light just go out this tick? */
    public static boolean startsGuttering(class_1309 entity) {
        long phase = Math.floorMod(entity.method_37908().method_8510() + entity.method_5628() * 131L, CYCLE);
        // Phases 0 and 30 are the two starts of an out stretch. The formula must stay identical to
        // the one in isGuttering.
        return (phase == 0 || phase == 30) && isGuttering(entity);
    }
}
