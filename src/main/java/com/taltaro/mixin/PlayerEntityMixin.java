package com.taltaro.mixin;

import com.taltaro.item.ModItems;
import com.taltaro.item.custom.MirrorShieldItem;
import com.taltaro.item.custom.TelescopeItem;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1796;
import net.minecraft.class_1937;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Mirror Shield wear and cooldown, and the telescope's spyglass hookup. */
@Mixin(class_1657.class)
abstract class PlayerEntityMixin extends class_1309 {

    /**
     * Present only so the mixin can extend class_1309 and reach its members; it is never called.
     */
    protected PlayerEntityMixin(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    @Shadow
    public abstract class_1796 method_7357();

    /** Blocked hits of 3 or more wear the Mirror Shield down; it breaks when depleted. */
    @Inject(method = "method_6056", at = @At("HEAD"))
    private void taltaro$damageMirrorShield(float amount, CallbackInfo ci) {
        // Hits under 3 leave the shield untouched, and the active stack is checked on every hit.
        if (amount >= 3f && this.field_6277.method_7909() instanceof MirrorShieldItem) {
            // Wear is one more than the floored damage, so a 4.7 hit costs 5.
            this.field_6277.method_7970(1 + class_3532.method_15375(amount), this, method_56079(method_6058()));

            // Checked after the wear so a shield emptied by this very hit is handled in the same
            // call.
            if (this.field_6277.method_7960()) {
                method_6021();
            }
        }
    }

    /** Disabling the shield also puts the Mirror Shield on cooldown (100t = 5s). */
    @Inject(method = "method_7284", at = @At("TAIL"))
    private void taltaro$disableMirrorShield(CallbackInfo ci) {
        // Runs at TAIL on every call, whether or not a Mirror Shield is held.
        this.method_7357().method_7906(ModItems.MIRROR_SHIELD, 100);
    }

    /** A telescope in use counts as a spyglass. */
    @Inject(method = "method_31550", at = @At("HEAD"), cancellable = true)
    private void taltaro$telescopeIsSpyglass(CallbackInfoReturnable<Boolean> cir) {
        // The telescope must still be in use; otherwise the original result stands.
        if (this.method_6115() && this.method_6030().method_7909() instanceof TelescopeItem) {
            cir.setReturnValue(true);
        }
    }

}
