/*
 * Holds the single custom advancement criterion and the string event keys it is fired with. The
 * criterion is registered as a static field when the class first loads. event awards one player,
 * while eventNear awards every player in a world within a radius of a point.
 */
package com.taltaro.advancement;

import com.taltaro.Taltaro;

import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class ModCriteria {

    /**
     * This registration runs during class initialization, so the first access to ModCriteria from
     * anywhere registers the criterion exactly once.
     */
    public static final TaltaroEventCriterion EVENT =
            class_2378.method_10230(class_7923.field_47496, Taltaro.id("event"), new TaltaroEventCriterion());

    // Event keys passed to the criterion.
    public static final String METEOR_WITNESS = "meteor_witness";
    public static final String BEAM_RECEIVER = "beam_receiver";
    public static final String SEAL_OPENED = "seal_opened";
    public static final String REFLECT = "reflect";
    public static final String LURKER_UNMADE = "lurker_unmade";
    public static final String ECLIPSE_AWAKEN = "eclipse_awaken";
    public static final String ECLIPSE_EXPOSED = "eclipse_exposed";
    public static final String ECLIPSE_CUT = "eclipse_cut";
    public static final String CODEX_CONSTELLATION = "codex_constellation";
    public static final String CODEX_COMPLETE = "codex_complete";

    private ModCriteria() {
    }

    /**
     * The body only logs. Calling it forces the class to load during startup, which runs the
     * static registration of EVENT while registries are still open.
     */
    public static void register() {
        // Loading this class registers the criterion.
        Taltaro.LOGGER.debug("Registering Taltaro advancement criteria");
    }

    public static void event(class_3222 player, String event) {
        EVENT.trigger(player, event);
    }

    public static void eventNear(class_3218 world, class_243 at, double radius, String event) {
        // Squared distances avoid a square root. With radius 8 the limit is 64, so a player 7.9
        // blocks away (62.41) is awarded, but one at exactly 8 is not, because the test is strict
        // less-than.
        double radiusSq = radius * radius;
        for (class_3222 player : world.method_18766(p -> p.method_5707(at) < radiusSq)) {
            EVENT.trigger(player, event);
        }
    }
}
