/*
 * Converts hits dealt directly by a player holding SYMBOL_III into TaltaroDamage.frost damage, and
 * lets a recorded charged swing sweep nearby entities with frost damage as well. onPlayerAttack
 * stores, for every swing, whether m_36403_(0.5f) reached SWEEP_THRESHOLD. onLivingAttack cancels
 * the original hit, re-applies its amount as frost damage, and asks canSweep, which reads the
 * stored value. No per-tick clearing or same-tick deduplication is done here.
 */
package com.taltaro.event;

import com.taltaro.registry.ModItems;
import com.taltaro.util.TaltaroDamage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 天符III · 霜流 —— 范围杀流。
 *
 * 持天符III造成的攻击伤害转化为霜令伤害，并重置目标的无敌帧；
 * 满足横扫条件时，对横扫到的怪物施加霜令伤害。
 */
@Mod.EventBusSubscriber(modid = "taltaro")
public class SymbolIIIEvents {

    /**
     * A swing counts as full when the value reaches 0.9; for example, 0.92 records true and 0.88
     * false.
     */
    private static final float SWEEP_THRESHOLD = 0.9f;

    /**
     * Set while this handler deals its own frost damage, so any LivingAttackEvent raised by that
     * damage returns early instead of converting again; reset in finally.
     */
    private static boolean rehurting = false;

    /**
     * Whether each player's latest swing started at full charge. The game resets the charge before
     * the damage event, so canSweep reads this instead.
     */
    private static final Map<UUID, Boolean> FULL_ATTACK = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        // Written on every swing, true or false, whatever the held item, and never removed, so
        // each player keeps the value from their latest swing until the next one overwrites it.
        FULL_ATTACK.put(player.m_20148_(), player.m_36403_(0.5f) >= SWEEP_THRESHOLD);
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (rehurting) return;

        DamageSource source = event.getSource();
        Entity direct = source.m_7640_();
        if (!(direct instanceof Player player)) return;
        // Only damage whose direct entity is a Player holding SYMBOL_III is handled; everything
        // else passes unchanged.
        if (!player.m_21205_().m_150930_(ModItems.SYMBOL_III.get())) return;

        rehurting = true;
        try {
            // Cancelling first and re-applying amount means the target takes the hit once, as
            // frost damage.
            event.setCanceled(true);
            LivingEntity target = event.getEntity();
            float amount = event.getAmount();
            // 绕过免疫帧
            target.f_19802_ = 0;
            boolean hit = target.m_6469_(TaltaroDamage.frost(target.m_9236_(), player, player), amount);
            if (hit) {
                // Only for a landed hit: 0.4 and Mth values of m_146908_() in radians go to
                // m_147240_.
                target.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)),
                                      -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
            }

            // 范围杀：满足横扫条件时，对横扫到的怪物施加霜令伤害
            if (canSweep(player)) {
                // The charge recorded at the swing, tested in canSweep, is the only gate.
                sweep(level(target), player, target, amount);
            }
        } finally {
            rehurting = false;
        }
    }

    private static boolean canSweep(Player player) {
        return FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE)
            && player.m_20096_()
            && !player.m_20142_()
            && !player.m_20159_()
            && player.m_21205_().canPerformAction(ToolActions.SWORD_SWEEP);
    }

    /** 复刻原版 Player#doSweepAttack，但把横扫伤害改成霜令（绕过无敌帧）。 */
    private static void sweep(ServerLevel level, Player player, LivingEntity mainTarget, float mainDamage) {
        // For example, m_44821_ returning 0.5 with mainDamage 6 gives 1 + 0.5 × 6 = 4.
        float sweepDamage = 1.0f + EnchantmentHelper.m_44821_(player) * mainDamage;
        double reach = player.m_21133_(ForgeMod.ENTITY_REACH.get());
        AABB box = player.m_21205_().getSweepHitBox(player, mainTarget);
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box, ent ->
                ent != player
                        && ent != mainTarget
                        && !player.m_7307_(ent)
                        && !(ent instanceof ArmorStand a && a.m_31677_())
                        && player.m_20280_(ent) < reach * reach)) {
            e.f_19802_ = 0;
            // Each swept entity gets f_19802_ zeroed and frost damage, with no further effect
            // beyond m_147240_.
            e.m_6469_(TaltaroDamage.frost(level, player, player), sweepDamage);
            e.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)),
                              -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
        }
        // The sound and m_36346_ run once per sweep, even if nothing was in the box.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, player.m_5720_(), 1.0F, 1.0F);
        player.m_36346_();
    }

    private static ServerLevel level(LivingEntity e) {
        // Returns null when the entity's level is not a ServerLevel.
        return e.m_9236_() instanceof ServerLevel sl ? sl : null;
    }
}
