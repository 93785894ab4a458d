// Stand-in for GeckoLib's GeoAnimatable (software.bernie.geckolib.animatable), not available here.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.*;
import software.bernie.geckolib.animation.*;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** The animation clock for an object, in ticks. */
    default double getTick(Object relatedObject) { return System.nanoTime() / 50_000_000.0; }
}
