// Stand-in for GeckoLib's GeoItem (software.bernie.geckolib.animatable), not available here.
package software.bernie.geckolib.animatable;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.client.*;

/**
 * An animated item: one animatable for every stack, each stack's animations under the id written on it
 * (component geckolib:stack_animatable_id, assigned on the server).
 */
public interface GeoItem extends GeoAnimatable {
    class_9331<Long> STACK_ANIMATABLE_ID = class_2378.method_10230(class_7923.field_49658,
            class_2960.method_60655("geckolib", "stack_animatable_id"), class_9331.<Long>method_57873().method_57881(Codec.LONG).method_57880());
    AtomicLong NEXT_ID = new AtomicLong();
    Set<GeoAnimatable> SYNCED = ConcurrentHashMap.newKeySet();

    /** Marks the item's animations as synced to clients (triggers from the server reach them). */
    static void registerSyncedAnimatable(GeoAnimatable animatable) { SYNCED.add(animatable); }

    /** The stack's animation id, assigning a new one (and so changing the stack's components) when it has none. */
    static long getOrAssignId(class_1799 stack, class_3218 world) {
        Long id = stack.method_57824(STACK_ANIMATABLE_ID);
        if (id == null) {
            id = NEXT_ID.getAndIncrement();
            stack.method_57379(STACK_ANIMATABLE_ID, id);
        }
        return id;
    }

    /** Starts a triggerable animation of the stack with that id (one process: its manager gets it directly). */
    default void triggerAnim(class_1297 relatedEntity, long instanceId, @Nullable String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }

    /** Hands the item's renderers to GeckoLib's client. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}
}
