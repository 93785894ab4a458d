// Stand-in for GeckoLib's AutoGlowingGeoLayer (software.bernie.geckolib.renderer.layer), not available here.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.renderer.*;

/** Draws the model again, full bright, with the texture's _glowmask twin. */
public class AutoGlowingGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    public AutoGlowingGeoLayer(GeoRenderer<T> renderer) { super(renderer); }

    /** The emissive render type of <texture>_glowmask.png. */
    @Nullable
    protected class_1921 getRenderType(T animatable, @Nullable class_4597 bufferSource) {
        class_2960 texture = getTextureResource(animatable);
        String path = texture.method_12832();
        int dot = path.lastIndexOf('.');
        String glow = dot < 0 ? path + "_glowmask" : path.substring(0, dot) + "_glowmask" + path.substring(dot);
        // This stub points straight at the mask image's path, while GeckoLib builds a generated
        // glow texture from that mask.
        return class_1921.method_23026(class_2960.method_60655(texture.method_12836(), glow));
    }

    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, @Nullable class_1921 renderType,
                       class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        class_1921 glowType = getRenderType(animatable, bufferSource);
        if (glowType == null) return;
        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, glowType, bufferSource.getBuffer(glowType),
                partialTick, 0xF00000, packedOverlay, getRenderer().getRenderColor(animatable, partialTick, packedLight).argbInt());
    }
}
