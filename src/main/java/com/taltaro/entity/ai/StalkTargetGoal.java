package com.taltaro.entity.ai;

import com.taltaro.sound.ModSounds;
import com.taltaro.util.LightHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1314;
import net.minecraft.class_1366;
import net.minecraft.class_1657;
import net.minecraft.class_243;

/**
 * Melee chase that freezes while the targeted player, standing at least
 * {@link #FREEZE_MIN_DISTANCE} blocks away, looks straight at the mob in the dark.
 */
public class StalkTargetGoal extends class_1366 {
	private static final double FREEZE_MIN_DISTANCE = 6.0;

	private int frozenTicks;

	public StalkTargetGoal(class_1314 mob, double speed) {
		super(mob, speed, false);
	}

	@Override
	public void method_6268() {
		class_1309 target = this.field_6503.method_5968();
		if (target instanceof class_1657 player && this.isWatchedInDarkness(player)) {
			this.field_6503.method_5942().method_6340();
			this.field_6503.method_5988().method_6226(player, 30.0f, 30.0f);
			// Now and then play a twitch sound while frozen.
			if (this.frozenTicks++ % 30 == 15 && this.field_6503.method_59922().method_43056()) {
				this.field_6503.method_5783(ModSounds.HOLLOWED_TWITCH, 0.8f,
						0.8f + this.field_6503.method_59922().method_43057() * 0.4f);
			}
			return;
		}
		// Resetting restarts the sound phase at the next freeze.
		this.frozenTicks = 0;
		super.method_6268();
	}

	private boolean isWatchedInDarkness(class_1657 player) {
		if (LightHelper.lightAt(this.field_6503) >= 8) {
			return false;
		}
		// Squared compare: under 36 means closer than 6 blocks.
		if (this.field_6503.method_5858(player) < FREEZE_MIN_DISTANCE * FREEZE_MIN_DISTANCE) {
			return false;
		}
		if (!player.method_6057(this.field_6503)) {
			return false;
		}
		class_243 toMob = this.field_6503.method_33571().method_1020(player.method_33571()).method_1029();
		// Above 0.95, the gaze is within about 18 degrees of the mob's eyes.
		return player.method_5828(1.0f).method_1026(toMob) > 0.95;
	}
}
