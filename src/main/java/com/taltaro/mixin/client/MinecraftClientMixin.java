/*
 * Overrides the client's music choice with The Eclipsed's track while that entity is reported
 * awake near the player; otherwise vanilla picks the music as usual.
 */
package com.taltaro.mixin.client;

import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_310;
import net.minecraft.class_5195;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Swaps in The Eclipsed's boss music while it is awake nearby. */
@Mixin(class_310.class)
abstract class MinecraftClientMixin {

    /**
     * One shared instance is returned on every matching call instead of building a new one each
     * time.
     */
    @Unique
    private static final class_5195 TALTARO$ECLIPSED_MUSIC =
            new class_5195(ModSounds.MUSIC_ECLIPSED, 0, 0, true);

    @Shadow
    @Nullable
    public class_746 field_1724;

    @Shadow
    @Nullable
    public class_638 field_1687;

    @Inject(method = "method_1544", at = @At("HEAD"), cancellable = true)
    private void taltaro$bossMusic(CallbackInfoReturnable<class_5195> cir) {
        // Both the player and the world are nullable, for example while no world is loaded, so
        // both are checked before awakeNearClient reads them.
        if (this.field_1724 != null && this.field_1687 != null
                && EclipsedEntity.awakeNearClient(this.field_1687, this.field_1724.method_19538())) {
            cir.setReturnValue(TALTARO$ECLIPSED_MUSIC);
        }
    }

}
