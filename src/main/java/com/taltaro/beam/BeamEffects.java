package com.taltaro.beam;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.entity.mob.LurkerEntity;
import com.taltaro.tag.ModTags;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_3218;

/**
 * Applies the consequences of a traced beam: reveal eclipsed mobs along the path,
 * expose lurkers, and damage the other entities that beams harm.
 */
public final class BeamEffects {
	private BeamEffects() {}

	public static void apply(class_3218 world, BeamPath path) {
		// Damage and a 40-tick blindness are applied during the first 4 ticks of every 20.
		boolean damageTick = world.method_8510() % 20L < 4L;

		for (BeamPath.Segment segment : path.segments) {
			// Eclipsed mobs are found in a box 0.5 wider than the damage box, so they are revealed
			// slightly off the beam too.
			for (EclipsedEntity eclipsed : world.method_8390(EclipsedEntity.class, segment.box().method_1014(0.5), class_1309::method_5805)) {
				eclipsed.illuminate();
			}

			for (class_1309 entity : world.method_8390(class_1309.class, segment.box(), e ->
					e.method_5805() && e.method_5864().method_20210(ModTags.EntityTypes.HARMED_BY_BEAMS))) {
				// A lurker is exposed on every call, not only on damage ticks, and never damaged.
				// An entity inside two overlapping segment boxes is handled once per segment.
				if (entity instanceof LurkerEntity lurker) {
					lurker.exposeToLight(8);
				} else if (damageTick) {
					entity.method_5643(ModDamageTypes.starlight(world), 2.0F);
					entity.method_6092(new class_1293(class_1294.field_5919, 40, 0));
				}
			}
		}
	}
}
