// Stand-in for GeckoLib's EntityModelData (software.bernie.geckolib.model.data), not available here.
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
