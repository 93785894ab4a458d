// Stand-in for GeckoLib's AnimatableInstanceCache (software.bernie.geckolib.animatable.instance), not available here.
package software.bernie.geckolib.animatable.instance;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;

/** Animation managers of an animatable: one per id for items (singleton animatables), one in all for others. */
public class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;
    private final Map<Long, AnimatableManager<?>> managers = new ConcurrentHashMap<>();

    public AnimatableInstanceCache(GeoAnimatable animatable) { this.animatable = animatable; }

    @SuppressWarnings("unchecked")
    public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
        long key = animatable instanceof GeoItem ? uniqueId : 0;
        return (AnimatableManager<T>) managers.computeIfAbsent(key, k -> new AnimatableManager<>(animatable));
    }
}
