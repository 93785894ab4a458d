// Stand-in for GeckoLib's AnimationProcessor (software.bernie.geckolib.animation), not available here.
package software.bernie.geckolib.animation;

import java.util.*;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.cache.object.*;

public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(BakedGeoModel model) {
        bones.clear();
        for (GeoBone bone : model.topLevelBones()) register(bone);
    }

    private void register(GeoBone bone) {
        bones.put(bone.getName(), bone);
        for (GeoBone child : bone.getChildBones()) register(child);
    }

    @Nullable
    public GeoBone getBone(String boneName) { return bones.get(boneName); }

    /** Puts every bone back to its initial snapshot. */
    public void resetBones() { bones.values().forEach(GeoBone::resetToInitialSnapshot); }
}
