/*
 * Hands the render matrix stack to the boss screen shake on every call of the hooked renderer
 * method.
 */
package com.taltaro.mixin.client;

import com.taltaro.client.BossFxClient;

import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Applies the boss screen shake. */
@Mixin(class_757.class)
abstract class GameRendererMixin {

    @Inject(method = "method_3198", at = @At("HEAD"))
    private void taltaro$shake(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        // Runs at HEAD so any shake transform is already in the stack before vanilla's own drawing
        // uses it.
        BossFxClient.shake(matrices, tickDelta);
    }

}
