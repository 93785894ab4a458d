// Stand-in for GeckoLib's GeoRenderLayer (software.bernie.geckolib.renderer.layer), not available here.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.*;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {
    protected final GeoRenderer<T> renderer;

    public GeoRenderLayer(GeoRenderer<T> renderer) { this.renderer = renderer; }

    public GeoModel<T> getGeoModel() { return renderer.getGeoModel(); }

    public GeoRenderer<T> getRenderer() { return renderer; }

    protected class_2960 getTextureResource(T animatable) { return renderer.getTextureLocation(animatable); }

    /**
     * GeckoLib layers also get a per-bone hook (renderForBone); this stub only offers this
     * once-per-frame render.
     */
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, @Nullable class_1921 renderType,
                       class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {}
}
