/*
 * Makes a mob, when it is dark, pick the nearest block with luminance of at least MIN_LUMINANCE
 * inside a box around it, then orbit that block along a wobbling path. The start check counts down
 * a cooldown, so the box is scanned only every few dozen calls, and it stores the result in light.
 * The per-tick step orbits light, and the continue check re-tests it each time. Orbiting ends when
 * ticksLeft runs out, the block stops glowing or is no longer loaded, or the mob gets 20 blocks
 * away. Stopping clears light and sets a longer cooldown.
 */
package com.taltaro.entity.ai;

import java.util.EnumSet;

import net.minecraft.class_1314;
import net.minecraft.class_1352;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * When it is dark, looks for a nearby bright block and orbits it for a while.
 * The orbit radius and height wobble at different rates, so the path does not
 * settle into a fixed circle.
 */
public class CircleLightGoal extends class_1352 {
	private static final int SEARCH_RADIUS = 6;
	private static final int SEARCH_HEIGHT = 4;
	private static final int MIN_LUMINANCE = 10;

	private final class_1314 mob;
	private class_2338 light;
	private int searchCooldown;
	private int ticksLeft;
	private float angle;

	public CircleLightGoal(class_1314 mob) {
		this.mob = mob;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	public boolean method_6264() {
		if (this.mob.method_6109() && this.mob.method_59922().method_43056()) {
			return false;
		}
		// The pre-decrement counts down on every check, even in light. Starting from 100, the scan
		// happens on the 100th call.
		if (--this.searchCooldown > 0 || !this.isDark()) {
			return false;
		}
		// Wait 40 to 79 ticks before the next search.
		this.searchCooldown = 40 + this.mob.method_59922().method_43048(40);
		this.light = this.findLight();
		return this.light != null;
	}

	public void method_6269() {
		// The orbit lasts 200 to 499 ticks, and a random start angle changes where the mob joins
		// the circle.
		this.ticksLeft = 200 + this.mob.method_59922().method_43048(300);
		this.angle = this.mob.method_59922().method_43057() * (float) (Math.PI * 2);
	}

	public boolean method_6266() {
		// A squared-distance limit of 400 means the mob gives up once it is 20 or more blocks from
		// the block's centre.
		return this.ticksLeft > 0
				&& isLight(this.mob.method_37908(), this.light)
				&& this.mob.method_5707(class_243.method_24953(this.light)) < 400.0;
	}

	public void method_6270() {
		this.light = null;
		this.searchCooldown = 100;
	}

	public void method_6268() {
		this.ticksLeft--;
		this.angle += 0.09f;
		class_243 centre = class_243.method_24953(this.light);
		// The angle grows by 0.09 per tick, so one lap takes about 70 ticks. The radius swings
		// between 1.1 and 1.7, and the height between 0.1 and 0.9 above the centre.
		float radius = 1.4f + 0.3f * class_3532.method_15374(this.angle * 0.7f);
		double bob = 0.5 + 0.4 * class_3532.method_15374(this.angle * 1.3f);
		this.mob.method_5962().method_6239(
				centre.field_1352 + class_3532.method_15362(this.angle) * radius,
				centre.field_1351 + bob,
				centre.field_1350 + class_3532.method_15374(this.angle) * radius,
				1.0
		);
		this.mob.method_5988().method_20248(centre.field_1352, centre.field_1351, centre.field_1350);
	}

	public boolean method_38846() {
		return true;
	}

	private boolean isDark() {
		class_1937 world = this.mob.method_37908();
		return world.method_23886() || world.method_8314(class_1944.field_9284, this.mob.method_24515()) < 4;
	}

	private class_2338 findLight() {
		class_1937 world = this.mob.method_37908();
		class_2338 base = this.mob.method_24515();
		class_2338 best = null;
		double bestDist = Double.MAX_VALUE;
		// Scans a 13 by 9 by 13 box and keeps the closest match. Because of the strict less-than,
		// the first one found wins a tie.
		for (class_2338 probe : class_2338.method_10097(
				base.method_10069(-SEARCH_RADIUS, -SEARCH_HEIGHT, -SEARCH_RADIUS),
				base.method_10069(SEARCH_RADIUS, SEARCH_HEIGHT, SEARCH_RADIUS)
		)) {
			if (!isLight(world, probe)) continue;
			double dist = probe.method_10262(base);
			if (dist < bestDist) {
				bestDist = dist;
				best = probe.method_10062();
			}
		}
		return best;
	}

	private static boolean isLight(class_1937 world, class_2338 pos) {
		return pos != null && world.method_22340(pos) && world.method_8320(pos).method_26213() >= MIN_LUMINANCE;
	}
}
