package com.taltaro.client.render.item;

import com.taltaro.Taltaro;
import com.taltaro.item.custom.SunlanceItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

@Environment(EnvType.CLIENT)
public class SunlanceModel extends DefaultedItemGeoModel<SunlanceItem> {

	public SunlanceModel() {
		super(Taltaro.id("sunlance"));
	}

	@Override
	public void setCustomAnimations(SunlanceItem animatable, long instanceId, AnimationState<SunlanceItem> state) {
		super.setCustomAnimations(animatable, instanceId, state);

		class_1799 stack = state.getData(DataTickets.ITEMSTACK);
		// A missing stack reads as no charge: fill hidden, tip at 0.85.
		float charge = stack == null ? 0f : SunlanceItem.fraction(stack);

		// The fill scales with the stored charge and hides when empty.
		getBone("fill").ifPresent(b -> {
			b.setHidden(charge <= 0.01f);
			// The Y scale never drops below 0.02, even when the fill is hidden.
			b.setScaleY(Math.max(0.02f, charge));
		});

		// The tip grows with charge; its core shows from a fifth of a charge on.
		getBone("tip").ifPresent(b -> {
			// Charge 0 gives 0.85 and charge 1 gives 1.15. These scales are set outright, unlike
			// the other models' multiplied ones.
			float grow = 0.85f + 0.3f * charge;
			b.setScaleX(grow);
			b.setScaleY(grow);
			b.setScaleZ(grow);
		});
		getBone("tip_core").ifPresent(b -> b.setHidden(charge < 0.2f));
	}
}
