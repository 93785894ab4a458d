// Stand-in for GeckoLib's GeoModel (software.bernie.geckolib.model), not available here.
package software.bernie.geckolib.model;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.*;
import software.bernie.geckolib.cache.object.*;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Logger LOGGER = LoggerFactory.getLogger("geckolib");
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private final Set<String> missingAnimations = ConcurrentHashMap.newKeySet();
    private BakedGeoModel currentModel;

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public BakedGeoModel getBakedModel(class_2960 location) {
        BakedGeoModel model = GeckoLibCache.getBakedModels().computeIfAbsent(location, GeckoLibCache::loadModel);
        if (model != currentModel) {
            processor.setActiveModel(model);
            currentModel = model;
        }
        return model;
    }

    /** The animation of that name in the animatable's animation file (read on first use), or null. */
    @Nullable
    public String getAnimation(T animatable, String name) {
        return GeckoLibCache.getBakedAnimations().computeIfAbsent(getAnimationResource(animatable), GeckoLibCache::loadAnimations).contains(name) ? name : null;
    }

    public Optional<GeoBone> getBone(String name) { return Optional.ofNullable(processor.getBone(name)); }

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }

    public class_1921 getRenderType(T animatable, class_2960 texture) { return class_1921.method_23578(texture); }

    /**
     * One frame: bones back to their snapshot, every controller processed (each animation it plays looked up in the
     * animation file, a missing one logged once as GeckoLib does), then the custom animations.
     */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state, float partialTick) {
        // Only the controllers' choices and the animation names are checked here. Unlike GeckoLib,
        // no keyframes are read or applied, so bones change only through setCustomAnimations.
        processor.resetBones();
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(state);
            RawAnimation playing = controller.getCurrentRawAnimation();
            if (playing == null) continue;
            for (RawAnimation.Stage stage : playing.getAnimationStages()) {
                if (getAnimation(animatable, stage.animationName()) == null && missingAnimations.add(stage.animationName()))
                    LOGGER.error("Unable to find animation: {} for {}", stage.animationName(), animatable.getClass().getSimpleName());
            }
        }
        setCustomAnimations(animatable, instanceId, state);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {}
}
