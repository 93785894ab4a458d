/*
 * Builds GeckoLib render providers for the mod's items and armor sets. Each provider makes its
 * renderer on the first request and returns that same instance afterwards, so one renderer serves
 * every render of its item or set. create chooses the model by the item's class. The sunlance,
 * lantern flail and starsever get their own models, and the glaive, chakram and mirror shield get
 * a defaulted model named by the registry id. Each is wrapped in Glowing to add GeckoLib's
 * auto-glowing layer.
 */
package com.taltaro.client.render.item;

import com.taltaro.armor.ArmorSet;
import com.taltaro.client.render.armor.TaltaroArmorRenderer;
import com.taltaro.item.custom.GlaiveItem;
import com.taltaro.item.custom.LanternFlailItem;
import com.taltaro.item.custom.MirrorShieldItem;
import com.taltaro.item.custom.StarseverItem;
import com.taltaro.item.custom.StarshardChakramItem;
import com.taltaro.item.custom.SunlanceItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_572;
import net.minecraft.class_756;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

@Environment(EnvType.CLIENT)
public final class TaltaroGeoRenderers {

	private TaltaroGeoRenderers() {
	}

	/** The renderer provider for an item that carries a GeckoLib model. */
	public static GeoRenderProvider provider(class_1792 item) {
		return new GeoRenderProvider() {
			// Null until the first request, which builds it through create and keeps it for later
			// calls.
			private class_756 renderer;

			@Override
			public class_756 getGeoItemRenderer() {
				if (renderer == null)
					renderer = create(item);
				return renderer;
			}
		};
	}

	/** The renderer provider for an armor set. */
	public static GeoRenderProvider armorProvider(ArmorSet set) {
		return new GeoRenderProvider() {
			private TaltaroArmorRenderer renderer;

			@Override
			public <T extends class_1309> class_572<?> getGeoArmorRenderer(
				@Nullable T livingEntity,
				class_1799 itemStack,
				@Nullable class_1304 equipmentSlot,
				@Nullable class_572<T> original
			) {
				// The entity, stack, slot and original model are not used; one renderer per set is
				// built on the first call.
				if (renderer == null)
					renderer = new TaltaroArmorRenderer(set);
				return renderer;
			}
		};
	}

	private static class_756 create(class_1792 item) {
		// Looked up before the checks because the defaulted models and the error message both use
		// it.
		class_2960 id = class_7923.field_41178.method_10221(item);

		// The checks use instanceof and the first match wins, so a subclass of one of these items
		// gets the same renderer.
		if (item instanceof SunlanceItem)
			return new Glowing<>(new SunlanceModel());
		if (item instanceof LanternFlailItem)
			return new Glowing<>(new LanternFlailModel());
		if (item instanceof GlaiveItem)
			return new Glowing<>(new DefaultedItemGeoModel<>(id));
		if (item instanceof StarshardChakramItem)
			return new Glowing<>(new DefaultedItemGeoModel<>(id));
		if (item instanceof MirrorShieldItem)
			return new Glowing<>(new DefaultedItemGeoModel<>(id));
		if (item instanceof StarseverItem)
			return new Glowing<>(new StarseverModel());

		// A GeckoLib item without a renderer registered fails here, by name.
		throw new IllegalArgumentException("No GeckoLib renderer for " + id);
	}

	/** An item renderer with GeckoLib's auto-glowing layer added. */
	static class Glowing<T extends class_1792 & GeoAnimatable> extends GeoItemRenderer<T> {
		Glowing(GeoModel<T> model) {
			super(model);
			// Added in the constructor so every Glowing renderer carries the layer from its first
			// render.
			addRenderLayer(new AutoGlowingGeoLayer<>(this));
		}
	}
}
