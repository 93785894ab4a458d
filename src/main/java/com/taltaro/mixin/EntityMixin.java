/*
 * Changes how a projectile hit on an entity is resolved, returning the Mirror Shield's reflect
 * result when that entity may reflect it.
 */
package com.taltaro.mixin;

import com.taltaro.item.custom.MirrorShieldItem;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_9109;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Lets the Mirror Shield reflect projectiles. */
@Mixin(class_1297.class)
abstract class EntityMixin {

    @Inject(method = "method_56071", at = @At("HEAD"), cancellable = true)
    private void taltaro$mirrorShieldReflect(class_1676 projectile, CallbackInfoReturnable<class_9109> cir) {
        // The cast through Object is needed because the mixin class is not itself a class_1309;
        // non-living entities, or a false canReflect, fall through to the original result.
        if ((Object) this instanceof class_1309 living && MirrorShieldItem.canReflect(living, projectile)) {
            cir.setReturnValue(MirrorShieldItem.REFLECT);
        }
    }

}
