// Stand-in for Minecraft's TickCriterion (net.minecraft.advancement.criterion.TickCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** A criterion checked on the player (tick, location, recipe unlocked). */
public class class_2135 extends class_4558<class_2135.class_2137> {
    @Override public Codec<class_2137> method_54937() { return null; }

    /** trigger: grants every such criterion (player predicates are not evaluated). */
    public void method_9141(class_3222 player) { method_22510(player, c -> true); }

    /** TickCriterion.Conditions */
    public record class_2137(Optional<class_5258> player) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** createTick */
        public static class_175<class_2137> method_49195() { return class_174.TICK.method_53699(new class_2137(Optional.empty())); }

        /** createLocation */
        public static class_175<class_2137> method_43137(class_2090.class_2091 location) {
            return class_174.LOCATION.method_53699(new class_2137(Optional.of(new class_5258(List.of(
                    class_5341.of("entity_properties", "entity", "this", "predicate", Json.obj("location", location)))))));
        }
    }
}
