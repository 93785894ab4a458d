// Stand-in for GeckoLib's GeoRenderProvider (software.bernie.geckolib.animatable.client), not available here.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;
import net.minecraft.class_756;
import org.jetbrains.annotations.Nullable;

public interface GeoRenderProvider {
    @Nullable
    default class_756 getGeoItemRenderer() { return null; }

    @Nullable
    default <T extends class_1309> class_572<?> getGeoArmorRenderer(@Nullable T livingEntity, class_1799 itemStack,
            @Nullable class_1304 equipmentSlot, @Nullable class_572<T> original) {
        return null;
    }
}
