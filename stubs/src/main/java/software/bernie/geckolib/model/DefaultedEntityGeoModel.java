// Stand-in for GeckoLib's DefaultedEntityGeoModel (software.bernie.geckolib.model), not available here.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.animation.*;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.constant.*;
import software.bernie.geckolib.model.data.*;

public class DefaultedEntityGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    @Nullable private final String headBone;

    /**
     * The head bone is named by this argument, while GeckoLib takes a boolean and turns the bone
     * named head.
     */
    public DefaultedEntityGeoModel(class_2960 assetSubpath, @Nullable String headBone) {
        super(assetSubpath);
        this.headBone = headBone;
    }

    @Override protected String subtype() { return "entity"; }

    @Override
    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> state) {
        if (headBone == null) return;
        GeoBone head = getAnimationProcessor().getBone(headBone);
        EntityModelData data = state.getData(DataTickets.ENTITY_MODEL_DATA);
        if (head != null && data != null) {
            head.setRotX(data.headPitch() * (float) (Math.PI / 180));
            head.setRotY(data.netHeadYaw() * (float) (Math.PI / 180));
        }
    }
}
