package com.taltaro.entity.ai;

import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.SetBonuses;
import com.taltaro.entity.mob.LurkerEntity;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.LightHelper;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1352;
import net.minecraft.class_243;
import net.minecraft.class_5532;

/**
 * Chases and attacks a target standing in darkness; keeps its distance from a
 * lit target, and a wider one from a target wearing the lantern-bearer set.
 */
public class LurkerHuntGoal extends class_1352 {
	private static final double KEEP_DISTANCE = 7.0;
	private static final double WARDED_DISTANCE = 14.0;

	private final LurkerEntity lurker;
	private int repathTicks;
	private int attackCooldown;

	public LurkerHuntGoal(LurkerEntity lurker) {
		this.lurker = lurker;
		this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
	}

	@Override
	public boolean method_6264() {
		class_1309 target = this.lurker.method_5968();
		// Light is not checked here. Each tick chooses between hunting and keeping away.
		return target != null && target.method_5805();
	}

	@Override
	public boolean method_6266() {
		return this.method_6264();
	}

	@Override
	public void method_6270() {
		this.lurker.setMode(LurkerEntity.LURKING);
		this.lurker.method_5942().method_6340();
	}

	@Override
	public boolean method_38846() {
		return true;
	}

	@Override
	public void method_6268() {
		class_1309 target = this.lurker.method_5968();
		if (target == null) return;
		this.lurker.method_5988().method_6226(target, 30.0f, 30.0f);
		// Both counters keep falling, even below zero. Only the "at or under zero" tests read
		// them.
		this.repathTicks--;
		this.attackCooldown--;
		// Lantern-bearers are never hunted and push the Lurker further back than an ordinary lit target.
		boolean warded = SetBonuses.has(target, ArmorSet.LANTERNBEARER);
		if (!warded && !LightHelper.isLit(target)) {
			this.hunt(target);
		} else {
			this.keepAway(target, warded ? WARDED_DISTANCE : KEEP_DISTANCE);
		}
	}

	/**
	 * Recoils and flees when closer than {@code keep}, follows slowly when well
	 * beyond it, and stops moving when just outside it.
	 */
	private void keepAway(class_1309 target, double keep) {
		double distance = this.lurker.method_5739(target);
		if (distance < keep) {
			// Recoil fires only when the mode is not already RECOILING.
			if (this.lurker.getMode() != LurkerEntity.RECOILING) {
				this.lurker.recoil();
			}
			if (this.repathTicks <= 0) {
				class_243 away = class_5532.method_31511(this.lurker, 12, 5, target.method_19538());
				// With no flee point, no path is set, but the retry still waits 10 ticks.
				if (away != null) {
					this.lurker.method_5942().method_6337(away.field_1352, away.field_1351, away.field_1350, 1.4);
				}
				this.repathTicks = 10;
			}
			return;
		}
		this.lurker.setMode(LurkerEntity.LURKING);
		// With keep 7: beyond 13 follow at 0.7, under 10 stop, and from 10 to 13 keep the current
		// path.
		if (distance > keep + 6.0) {
			if (this.repathTicks <= 0) {
				this.lurker.method_5942().method_6335(target, 0.7);
				this.repathTicks = 20;
			}
		} else if (distance < keep + 3.0) {
			this.lurker.method_5942().method_6340();
		}
	}

	private void hunt(class_1309 target) {
		// The sound plays only when entering HUNTING, not on every tick.
		if (this.lurker.getMode() != LurkerEntity.HUNTING) {
			this.lurker.setMode(LurkerEntity.HUNTING);
			this.lurker.method_5783(ModSounds.LURKER_HUNT, 1.2f, 1.0f);
		}
		if (this.repathTicks <= 0) {
			this.lurker.method_5942().method_6335(target, 1.6);
			this.repathTicks = 5;
		}
		// At most one hit per 20 ticks, and only when method_42150 allows.
		if (this.attackCooldown <= 0 && this.lurker.method_42150(target)) {
			this.lurker.method_6104(class_1268.field_5808);
			this.lurker.method_6121(target);
			this.attackCooldown = 20;
		}
	}
}
