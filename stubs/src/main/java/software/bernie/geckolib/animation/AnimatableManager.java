// Stand-in for GeckoLib's AnimatableManager (software.bernie.geckolib.animation), not available here.
package software.bernie.geckolib.animation;

import java.util.*;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers;

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar();
        animatable.registerControllers(registrar);
        Map<String, AnimationController<T>> map = new LinkedHashMap<>();
        for (AnimationController<?> controller : registrar.controllers.values()) map.put(controller.getName(), (AnimationController<T>) controller);
        this.controllers = Collections.unmodifiableMap(map);
    }

    public Map<String, AnimationController<T>> getAnimationControllers() { return controllers; }

    /** Triggers the named animation on that controller, or on every controller when the name is null. */
    public void tryTriggerAnimation(@Nullable String controllerName, String animName) {
        // When the controller name is null, every controller that holds the animation triggers it
        // here, while GeckoLib stops at the first controller whose trigger succeeds.
        for (AnimationController<T> controller : controllers.values()) {
            if (controllerName == null || controllerName.equals(controller.getName())) controller.tryTriggerAnimation(animName);
        }
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) {
                if (this.controllers.putIfAbsent(controller.getName(), controller) != null)
                    throw new IllegalArgumentException("Duplicate animation controller name " + controller.getName());
            }
            return this;
        }
    }
}
