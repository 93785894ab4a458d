package com.taltaro.mixin.client;

import com.taltaro.item.custom.TelescopeItem;

import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Telescopes zoom further than the spyglass. */
@Mixin(class_742.class)
abstract class AbstractClientPlayerEntityMixin {

    @Inject(method = "method_3118", at = @At("RETURN"), cancellable = true)
    private void taltaro$telescopeZoom(CallbackInfoReturnable<Float> cir) {
        class_742 self = (class_742) (Object) this;

        // Only when the result is already at spyglass zoom (0.1) or closer.
        if (self.method_6115() && self.method_6030().method_7909() instanceof TelescopeItem && cir.getReturnValueF() <= 0.1f) {
            // 0.04 narrows the view 2.5 times further than the spyglass's 0.1, and larger values
            // are left alone.
            cir.setReturnValue(0.04f);
        }
    }

}
