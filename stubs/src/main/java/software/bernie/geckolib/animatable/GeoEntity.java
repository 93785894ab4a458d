// Stand-in for GeckoLib's GeoEntity (software.bernie.geckolib.animatable), not available here.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import org.jetbrains.annotations.Nullable;

public interface GeoEntity extends GeoAnimatable {
    /** Starts a triggerable animation (one process here: no packet, the entity's manager gets it directly). */
    default void triggerAnim(@Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(((class_1297) this).method_5628()).tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object entity) { return ((class_1297) entity).field_6012; }
}
