// Stand-in for GeckoLib's GeoModel (software.bernie.geckolib.model), not available here.
package software.bernie.geckolib.model;

import java.util.*;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.*;
import software.bernie.geckolib.cache.object.*;

public abstract class GeoModel<T extends GeoAnimatable> {
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private BakedGeoModel currentModel;

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(class_2960 location) {
        BakedGeoModel model = GeckoLibCache.getBakedModels().computeIfAbsent(location, id -> new BakedGeoModel(new ArrayList<>()));
        if (model != currentModel) {
            processor.setActiveModel(model);
            currentModel = model;
        }
        return model;
    }

    public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(processor.getBone(name)); }

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }

    public class_1921 getRenderType(T animatable, class_2960 texture) { return class_1921.method_23578(texture); }

    /** One frame: bones back to their snapshot, every controller processed, then the custom animations. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state, float partialTick) {
        processor.resetBones();
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) controller.process(state);
        setCustomAnimations(animatable, instanceId, state);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {}
}
