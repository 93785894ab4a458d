// Stand-in for GeckoLib's GeckoLibCache (software.bernie.geckolib.cache), not available here.
package software.bernie.geckolib.cache;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.object.*;

/**
 * Baked models by geo resource id. No .geo.json is read here: a model not put in first is an empty bone tree,
 * kept so bones can be added to it.
 */
public final class GeckoLibCache {
    private static final Map<class_2960, BakedGeoModel> BAKED_MODELS = new ConcurrentHashMap<>();

    private GeckoLibCache() {}

    public static Map<class_2960, BakedGeoModel> getBakedModels() { return BAKED_MODELS; }
}
