/*
 * Reduces the double that vanilla returns for a living entity and an observer when the entity has
 * the Hollowshroud set bonus and stands where the world reads low.
 */
package com.taltaro.mixin;

import com.taltaro.armor.ArmorSet;
import com.taltaro.armor.SetBonuses;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Hollowshroud: the wearer is much harder to notice while standing in the dark. */
@Mixin(class_1309.class)
abstract class LivingEntityMixin {

    @Inject(method = "method_18390", at = @At("RETURN"), cancellable = true)
    private void taltaro$hollowshroudStealth(class_1297 observer, CallbackInfoReturnable<Double> cir) {
        class_1309 self = (class_1309) (Object) this;

        // Injected at RETURN so the vanilla value is already computed; the check reads the world
        // at the entity's block position and accepts 7 or lower.
        if (SetBonuses.has(self, ArmorSet.HOLLOWSHROUD) && self.method_37908().method_22339(self.method_24515()) <= 7) {
            // For example, a vanilla result of 1.0 becomes 0.35.
            cir.setReturnValue(cir.getReturnValue() * 0.35);
        }
    }

}
