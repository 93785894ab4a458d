/*
 * Redirects the vanilla lookup from a sherd item to a pot pattern key, so the mod's sherds resolve
 * to the mod's patterns while every other item goes to the vanilla code.
 */
package com.taltaro.mixin;

import com.taltaro.item.ModPotPatterns;

import net.minecraft.class_1792;
import net.minecraft.class_5321;
import net.minecraft.class_8173;
import net.minecraft.class_9766;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Maps the lore sherds to their decorated pot patterns. */
@Mixin(class_8173.class)
abstract class DecoratedPotPatternsMixin {

    @Inject(method = "method_49206", at = @At("HEAD"), cancellable = true)
    private static void taltaro$loreSherds(class_1792 sherd, CallbackInfoReturnable<class_5321<class_9766>> cir) {
        class_5321<class_9766> pattern = ModPotPatterns.forSherd(sherd);

        // A null from forSherd means the item is not one of the mod's sherds, so the original
        // method runs unchanged.
        if (pattern != null) {
            cir.setReturnValue(pattern);
        }
    }

}
