/*
 * Animates the starsever's aura and tassel bones after GeckoLib's own pass. While the stack is in
 * use, the aura scale follows the square of the charge and then pulses around 1 once the charge
 * reaches 1. Separately, a stored lag eases toward a target built from the holder's horizontal
 * speed and turning, and it is added to the tassel's X rotation. The lag and last yaw are fields
 * of the model instance, shared by every stack it draws.
 */
package com.taltaro.client.render.item;

import com.taltaro.Taltaro;
import com.taltaro.item.custom.StarseverItem;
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
public class StarseverModel extends DefaultedItemGeoModel<StarseverItem> {

	private float lag;
	/**
	 * NaN means no yaw has been seen yet, so the first held frame counts as no turn.
	 */
	private float lastYaw = Float.NaN;

	public StarseverModel() {
		super(Taltaro.id("starsever"));
	}

	@Override
	public void setCustomAnimations(StarseverItem animatable, long instanceId, AnimationState<StarseverItem> state) {
		super.setCustomAnimations(animatable, instanceId, state);

		class_1799 stack = state.getData(DataTickets.ITEMSTACK);
		class_1657 player = ClientAccess.player();

		// The aura grows while the blade charges, then pulses once fully charged.
		if (ClientAccess.isUsing(stack) && player != null) {
			float charge = StarseverItem.chargeProgress(stack, state.getPartialTick());
			// Charge 0.5 gives 0.25; at full charge the player's age plus partial tick drives a
			// sine, so the scale swings between 0.88 and 1.12.
			float auraScale = charge < 1f ? charge * charge : 1f + 0.12f * class_3532.method_15374((player.field_6012 + state.getPartialTick()) * 0.9f);

			getBone("aura").ifPresent(b -> {
				b.setScaleX(b.getScaleX() * auraScale);
				// Only the Y scale is kept at 0.01 or above; X and Z follow auraScale down to zero.
				b.setScaleY(b.getScaleY() * Math.max(auraScale, 0.01f));
				b.setScaleZ(b.getScaleZ() * auraScale);
			});
		}

		float target = 0f;
		if (player != null && ClientAccess.isHeld(stack)) {
			class_243 vel = player.method_18798();
			float speed = (float) Math.sqrt(vel.field_1352 * vel.field_1352 + vel.field_1350 * vel.field_1350);
			float yaw = player.method_36454();
			float turn = Float.isNaN(lastYaw) ? 0f : class_3532.method_15393(yaw - lastYaw);
			lastYaw = yaw;
			// The same trailing rule as the flail, with stronger gains and a 0.9 ceiling: speed
			// 0.2 alone gives 0.6.
			target = class_3532.method_15363(speed * 3.0f + Math.abs(turn) * 0.025f, 0f, 0.9f);
		}

		// Eases 15% toward target on each call and falls back toward zero when the blade is not
		// held.
		lag = class_3532.method_16439(0.15f, lag, target);
		float sway = lag;
		getBone("tassel").ifPresent(b -> b.setRotX(b.getRotX() + sway));
	}
}
