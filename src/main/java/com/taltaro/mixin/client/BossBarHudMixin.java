/*
 * Draws The Eclipsed's boss bar from its own 256x64 texture in three layers (background, fill,
 * frame) and cancels vanilla drawing for that bar only.
 */
package com.taltaro.mixin.client;

import com.taltaro.Taltaro;

import net.minecraft.class_1259;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Draws The Eclipsed's boss bar with its own texture. */
@Mixin(class_337.class)
abstract class BossBarHudMixin {

    @Unique
    private static final class_2960 TALTARO$BAR = Taltaro.id("textures/gui/eclipsed_bar.png");

    @Unique
    private static final String TALTARO$KEY = "entity.taltaro.the_eclipsed";

    @Inject(method = "method_1799(Lnet/minecraft/class_332;IILnet/minecraft/class_1259;)V", at = @At("HEAD"), cancellable = true)
    private void taltaro$eclipsedBar(class_332 context, int x, int y, class_1259 bar, CallbackInfo ci) {
        // A literal name or any other translation key returns here, which leaves vanilla to draw
        // the bar.
        if (!(bar.method_5414().method_10851() instanceof class_2588 text) || !TALTARO$KEY.equals(text.method_11022())) {
            return;
        }

        int barV = switch (bar.method_5420()) {
            case field_5783 -> 32;
            case field_5784 -> 40;
            default -> 24;
        };

        context.method_25290(TALTARO$BAR, x, y, 0f, 16f, 182, 5, 256, 64);

        // The fill width is method_5412 times 182, rounded, so 0.5 gives 91 pixels, and zero skips
        // the fill.
        int filled = Math.round(bar.method_5412() * 182f);

        if (filled > 0) {
            context.method_25290(TALTARO$BAR, x, y, 0f, barV, filled, 5, 256, 64);
        }

        // The frame goes last, 7 pixels left and 4 up, so it overlaps both strips.
        context.method_25290(TALTARO$BAR, x - 7, y - 4, 0f, 0f, 196, 14, 256, 64);

        // Without cancelling, vanilla would also draw its own bar over this one.
        ci.cancel();
    }

}
