package com.taltaro.client.render.block;

import com.taltaro.Taltaro;
import com.taltaro.block.entity.HeartOfAStarBlockEntity;
import com.taltaro.item.custom.HeartOfAStarItem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Geckolib plumbing so the Heart of a Star renders as the SAME model in both
 * worlds (placed block and held/dropped item).
 * <p>
 * The model geo json lives at {@code assets/taltaro/geo/block/heart_of_a_star.geo.json}.
 * The crystal's luminous inner core is drawn by geckolib's {@link AutoGlowingGeoLayer}.
 */
@Environment(EnvType.CLIENT)
public final class HeartOfAStarRenderers {

    /**
     * Holds only the nested renderers and the provider factory, so it is never instantiated.
     */
    private HeartOfAStarRenderers() {}

    /** Placed-block renderer. */
    public static class Block extends GeoBlockRenderer<HeartOfAStarBlockEntity> {
        public Block() {
            super(new DefaultedBlockGeoModel<>(Taltaro.id("heart_of_a_star")));
            addRenderLayer(new AutoGlowingGeoLayer<>(this));
        }
    }

    /** Held / dropped / gui item renderer. */
    public static class Item extends GeoItemRenderer<HeartOfAStarItem> {
        public Item() {
            // The item uses the block-defaulted model under the same id, so the held item and the
            // placed block read the same geo, texture and animation files.
            super(new DefaultedBlockGeoModel<>(Taltaro.id("heart_of_a_star")));
            addRenderLayer(new AutoGlowingGeoLayer<>(this));
        }
    }

    /** Builds the render provider for the item, creating its renderer lazily. */
    public static GeoRenderProvider itemProvider() {
        return new GeoRenderProvider() {
            private Item renderer;

            @Override public class_756 getGeoItemRenderer() {
                // Built on the first request and then reused; each itemProvider() call caches its
                // own renderer.
                if (renderer == null) renderer = new Item();
                return renderer;
            }
        };
    }
}
