/*
 * Bends the lantern flail's chain and head bones each frame. The flail trails behind the holding
 * player's horizontal speed and turning, and the main-hand attack swing is added on top.
 * setCustomAnimations runs after GeckoLib's own pass, reads the rendered stack and the client
 * player, eases a stored lag toward a target and subtracts the result from the bones' X rotation.
 * The lag and last yaw are fields of the model instance, so every stack drawn by this model shares
 * them.
 */
package com.taltaro.client.render.item;

import com.taltaro.Taltaro;
import com.taltaro.item.custom.LanternFlailItem;
import com.taltaro.util.ClientAccess;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3532;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

@Environment(EnvType.CLIENT)
public class LanternFlailModel extends DefaultedItemGeoModel<LanternFlailItem> {

	private float lag;
	/**
	 * NaN means no yaw has been seen yet, so the first held frame counts as no turn rather than a
	 * jump from zero.
	 */
	private float lastYaw = Float.NaN;

	public LanternFlailModel() {
		super(Taltaro.id("lantern_flail"));
	}

	@Override
	public void setCustomAnimations(LanternFlailItem animatable, long instanceId, AnimationState<LanternFlailItem> state) {
		super.setCustomAnimations(animatable, instanceId, state);

		class_1799 stack = state.getData(DataTickets.ITEMSTACK);
		class_1657 player = ClientAccess.player();

		// How far the flail trails behind the holder's movement and turning.
		float target = 0f;
		if (player != null && ClientAccess.isHeld(stack)) {
			class_243 vel = player.method_18798();
			float speed = (float) Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
			float yaw = player.method_36454();
			// Wrapping the difference to a signed angle makes a turn from 359 to 1 degrees read as
			// 2, not -358.
			float turn = Float.isNaN(lastYaw) ? 0f : class_3532.method_15393(yaw - lastYaw);
			lastYaw = yaw;
			// For example, speed 0.2 and a 10 degree turn give 0.5 + 0.2 = 0.7, the ceiling;
			// anything more is clamped there.
			target = class_3532.method_15363(speed * 2.5f + Math.abs(turn) * 0.02f, 0f, 0.7f);
		}

		// Moves lag 12% of the way to target on each call, so it also eases back to zero once the
		// flail is dropped: lag 0 and target 0.5 give 0.06.
		lag = class_3532.method_16439(0.12f, lag, target);

		float attackSwing = 0f;
		// A reference comparison, so only this exact stack object in the main hand gets the swing.
		if (player != null && player.method_6047() == stack) {
			// The sine of swing progress times pi runs from 0 up to 1 at mid-swing and back to 0.
			attackSwing = class_3532.method_15374(player.method_6055(state.getPartialTick()) * 3.1415927f);
		}

		// The attack swing is added on top of the trailing lag.
		float swingX = lag + attackSwing * 1.4f;
		// For example, lag 0.5 and attackSwing 1 give swingX 1.9 and swingY 1.1.
		float swingY = lag * 0.6f + attackSwing * 0.8f;

		getBone("chain").ifPresent(b -> b.setRotX(b.getRotX() - swingX));
		getBone("head").ifPresent(b -> b.setRotX(b.getRotX() - swingY));
	}
}
