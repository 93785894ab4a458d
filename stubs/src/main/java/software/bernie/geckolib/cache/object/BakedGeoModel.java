// Stand-in for GeckoLib's BakedGeoModel (software.bernie.geckolib.cache.object), not available here.
package software.bernie.geckolib.cache.object;

import java.util.*;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
    public Optional<GeoBone> getBone(String name) {
        for (GeoBone bone : topLevelBones) {
            GeoBone found = find(bone, name);
            if (found != null) return Optional.of(found);
        }
        return Optional.empty();
    }

    private static GeoBone find(GeoBone bone, String name) {
        if (bone.getName().equals(name)) return bone;
        for (GeoBone child : bone.getChildBones()) {
            GeoBone found = find(child, name);
            if (found != null) return found;
        }
        return null;
    }
}
