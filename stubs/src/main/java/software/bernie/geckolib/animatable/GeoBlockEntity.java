// Stand-in for GeckoLib's GeoBlockEntity (software.bernie.geckolib.animatable), not available here.
package software.bernie.geckolib.animatable;

import net.minecraft.class_2586;
import org.jetbrains.annotations.Nullable;

public interface GeoBlockEntity extends GeoAnimatable {
    default void triggerAnim(@Nullable String controllerName, String animName) {
        // Triggers directly on manager 0; GeckoLib sends a packet when on the server.
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }

    @Override
    default double getTick(Object blockEntity) {
        class_2586 be = (class_2586) blockEntity;
        return be.method_10997() == null ? 0 : be.method_10997().method_8510();
    }
}
