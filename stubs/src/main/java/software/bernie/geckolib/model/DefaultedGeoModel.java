// Stand-in for GeckoLib's DefaultedGeoModel (software.bernie.geckolib.model), not available here.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.*;

/** Resources at GeckoLib's default places: geo/<kind>/<path>.geo.json, textures/<kind>/<path>.png, animations/<kind>/<path>.animation.json. */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    /**
     * These paths are fixed once built in this stub, unlike GeckoLib, whose withAltModel,
     * withAltTexture and withAltAnimations can replace them afterwards.
     */
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final class_2960 animationsPath;

    public DefaultedGeoModel(class_2960 assetSubpath) {
        String ns = assetSubpath.method_12836(), path = assetSubpath.method_12832();
        this.modelPath = class_2960.method_60655(ns, "geo/" + subtype() + "/" + path + ".geo.json");
        this.texturePath = class_2960.method_60655(ns, "textures/" + subtype() + "/" + path + ".png");
        this.animationsPath = class_2960.method_60655(ns, "animations/" + subtype() + "/" + path + ".animation.json");
    }

    /** The asset kind: entity, item or block. */
    protected abstract String subtype();

    @Override public class_2960 getModelResource(T animatable) { return modelPath; }

    @Override public class_2960 getTextureResource(T animatable) { return texturePath; }

    @Override public class_2960 getAnimationResource(T animatable) { return animationsPath; }
}
