/*
 * Serves one criterion type for all mod events: each condition holds an event key, and trigger
 * grants only the conditions whose key equals the given string exactly, case included. Conditions
 * is read and written through CODEC, and Conditions.of builds one with no player requirement via
 * ModCriteria.EVENT.
 */
package com.taltaro.advancement;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_175;
import net.minecraft.class_2048;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5258;

/** One criterion for every mod event: an advancement names the event key it waits for. */
public class TaltaroEventCriterion extends class_4558<TaltaroEventCriterion.Conditions> {

    @Override
    public Codec<Conditions> method_54937() {
        return Conditions.CODEC;
    }

    /** Grants every criterion of this player's advancements that waits for this event. */
    public void trigger(class_3222 player, String event) {
        method_22510(player, conditions -> conditions.event().equals(event));
    }

    public record Conditions(Optional<class_5258> player, String event) implements class_4558.class_8788 {
        /**
         * The "event" field is required, so data without it fails to decode; "player" may be left
         * out and then decodes to Optional.empty().
         */
        public static final Codec<Conditions> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                class_2048.field_47250.optionalFieldOf("player").forGetter(Conditions::player),
                Codec.STRING.fieldOf("event").forGetter(Conditions::event)
        ).apply(instance, Conditions::new));

        public static class_175<Conditions> of(String event) {
            return ModCriteria.EVENT.method_53699(new Conditions(Optional.empty(), event));
        }

        @Override
        public Optional<class_5258> comp_2029() {
            return player;
        }
    }
}
