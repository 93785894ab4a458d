/*
 * Strengthens projectile hits from players who wear the Eye of Providence curio. In the attack
 * event, on the server and for sources without the DamageTypeTags.f_273918_ tag, it sets the
 * target's positive f_19802_ to 0. In the hurt event, it multiplies the damage by 1.10. Both
 * handlers do nothing unless the curios mod is loaded.
 */
package com.taltaro.event;

import com.taltaro.registry.ModItems;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import top.theillusivec4.curios.api.CuriosApi;

public class EyeOfProvidenceEvents {
    /**
     * Applied as a multiplier of 1.10, so 8 damage becomes 8.8.
     */
    private static final float PROJECTILE_DAMAGE_BONUS = 0.10F;

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!ModList.get().isLoaded("curios")) {
            return;
        }
        LivingEntity target = event.getEntity();
        if (target.m_9236_().f_46443_) {
            return;
        }
        DamageSource source = event.getSource();
        if (source.m_269533_(DamageTypeTags.f_273918_)) {
            return;
        }
        // The direct source (m_7640_) must be a Projectile, and the credited entity (m_7639_) must
        // be a Player wearing the curio.
        if (!(source.m_7640_() instanceof Projectile)) {
            return;
        }
        Entity shooter = source.m_7639_();
        if (!(shooter instanceof Player player) || !hasEyeEquipped(player)) {
            return;
        }
        // Only a positive value is reset to 0; zero or negative values are left unchanged.
        if (target.f_19802_ > 0) {
            target.f_19802_ = 0;
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!ModList.get().isLoaded("curios")) {
            return;
        }
        DamageSource source = event.getSource();
        if (!(source.m_7640_() instanceof Projectile)) {
            return;
        }
        Entity shooter = source.m_7639_();
        if (!(shooter instanceof Player player) || !hasEyeEquipped(player)) {
            return;
        }
        event.setAmount(event.getAmount() * (1.0F + PROJECTILE_DAMAGE_BONUS));
    }

    /**
     * Returns false when the player has no Curios inventory.
     */
    private static boolean hasEyeEquipped(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(ModItems.EYE_OF_PROVIDENCE.get()).isPresent())
                .orElse(false);
    }
}
