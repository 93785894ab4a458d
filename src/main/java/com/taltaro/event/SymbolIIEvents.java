/*
 * Turns hits dealt directly by a player holding SYMBOL_II into TaltaroDamage.lightning damage, and
 * adds bolts and extra damage on marked swings. onPlayerAttack marks a qualifying swing in
 * FULL_ATTACK. onLivingAttack cancels the incoming hit and re-applies its amount as lightning
 * damage, then calls strike on the target and, when canSweep passes, sweep on nearby entities.
 * onPlayerTick clears the mark at the start of the player's next server tick, so it covers only
 * hits raised before then. The rehurting flag and LAST_HANDLED are static and shared by all
 * players.
 */
package com.taltaro.event;

import com.taltaro.effect.TaltaroBuffs;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 天符II · 雷灭 —— 点杀流。
 *
 * 持天符II造成的攻击伤害转化为雷伤，并重置目标的无敌帧；
 * 满蓄力攻击时对主目标额外施加 30 点雷伤 ×{@value #STRIKE_COUNT} 次，
 * 满足横扫条件时对横扫到的怪物施加雷伤并同样落雷。
 *
 * 横扫条件：满蓄力 + 着地 + 不疾跑 + 未骑乘 + 工具支持 ToolActions.SWORD_SWEEP。
 *
 * 用法：
 * - AttackEntityEvent 标记 FULL_ATTACK
 * - LivingAttackEvent (直接来源为持天符II的玩家) 取消原伤害并以雷伤重新造成
 * - LightningBolt 仅作视觉 + TaltaroBuffs.applyElectricRing
 */
@Mod.EventBusSubscriber(modid = "taltaro")
public class SymbolIIEvents {

    /**
     * Minimum value of m_36403_(0.5f) for a swing to be marked; for example, 0.95 passes and 0.85
     * does not.
     */
    private static final float SWEEP_THRESHOLD = 0.9f;
    private static final float STRIKE_DAMAGE   = 30.0f;
    /**
     * strike loops this many times, so one strike spawns up to 3 bolts and deals up to 3 × 30 = 90
     * extra damage to a target that stays m_6084_.
     */
    private static final int   STRIKE_COUNT    = 3;

    /**
     * Set while this class deals its own damage, so any LivingAttackEvent raised by that damage
     * returns early instead of being cancelled and converted again. One flag serves every player
     * and level.
     */
    private static boolean rehurting = false;

    /**
     * Holds only TRUE entries: a player is present from a qualifying swing until onPlayerTick
     * removes them, and a missing entry reads as false.
     */
    private static final Map<UUID, Boolean> FULL_ATTACK   = new ConcurrentHashMap<>();
    /**
     * Maps a target UUID to the world tick in which that target was last converted. Entries from
     * earlier ticks are removed on each conversion.
     */
    private static final Map<UUID, Long>    LAST_HANDLED  = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        // The held item and the threshold are both checked here, so a charged swing with any other
        // item never marks the player.
        boolean full = player.m_21205_().m_150930_(ModItems.SYMBOL_II.get()) && player.m_36403_(0.5f) >= SWEEP_THRESHOLD;
        if (full) FULL_ATTACK.put(player.m_20148_(), Boolean.TRUE);
        System.out.println("[SII] attackEvt target=" + event.getTarget() + " full=" + full);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        if (event.side.isClient()) return;
        // Removing at Phase.START of the player's next server tick ends the mark, so hits in later
        // ticks read false.
        FULL_ATTACK.remove(event.player.m_20148_());
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (rehurting) return;

        DamageSource source = event.getSource();
        Entity direct = source.m_7640_();
        // Only damage whose direct entity from m_7640_ is a Player holding SYMBOL_II is converted;
        // all other damage passes unchanged.
        if (!(direct instanceof Player player)) return;
        if (!player.m_21205_().m_150930_(ModItems.SYMBOL_II.get())) return;

        rehurting = true;
        try {
            LivingEntity target = event.getEntity();
            float amount = event.getAmount();
            System.out.println("[SII] attackHit target=" + target + " amount=" + amount
                    + " full=" + FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE));

            // 同 tick 同目标去重
            long tick = target.m_9236_().m_46467_();
            // For example, if target A was converted at tick 120, a second event on A at tick 120
            // is cancelled with no damage, while one at tick 121 is converted.
            Long handled = LAST_HANDLED.get(target.m_20148_());
            if (handled != null && handled == tick) {
                System.out.println("[SII] SKIP duplicate target=" + target);
                event.setCanceled(true);
                return;
            }
            // Dropping entries stamped with any other tick before inserting keeps the map limited
            // to targets converted in the current tick.
            LAST_HANDLED.values().removeIf(t -> t != tick);
            LAST_HANDLED.put(target.m_20148_(), tick);

            // The original hit is cancelled before the same amount is re-applied, so the target
            // takes it once, as lightning damage. f_19802_ is zeroed right before this call, as
            // before every damage call in this class.
            event.setCanceled(true);
            target.f_19802_ = 0;
            float before = target.m_21223_();
            boolean hit = target.m_6469_(TaltaroDamage.lightning(target.m_9236_(), player, player), amount);
            System.out.println("[SII] rehurt hp " + before + " -> " + target.m_21223_() + " hit=" + hit);
            if (hit) {
                // Only for a landed hit: m_147240_ gets 0.4 and two Mth values of the player's
                // m_146908_(), converted from degrees to radians.
                target.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)),
                                      -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
            }

            // Strike and sweep run whether or not the converted hit landed, but only while the
            // player still carries the FULL_ATTACK mark.
            if (FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE)) {
                System.out.println("[SII] strike target=" + target);
                strike(level(target), target, player);
                if (canSweep(player)) {
                    System.out.println("[SII] sweep");
                    sweep(level(target), player, target, amount);
                }
            }
        } finally {
            // Clearing in finally keeps one failed damage call from leaving the guard set, which
            // would make every later hit skip conversion.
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

    /** 自行实现横扫，每个命中目标受雷伤并落雷。 */
    private static void sweep(ServerLevel level, Player player, LivingEntity mainTarget, float mainDamage) {
        // For example, m_44821_ returning 0.5 with mainDamage 8 gives 1 + 0.5 × 8 = 5; a return of
        // 0 leaves a flat 1.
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
            e.m_6469_(TaltaroDamage.lightning(level, player, player), sweepDamage);
            e.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)),
                              -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
            // Every swept entity also receives a full strike: three bolts and up to 90 damage.
            strike(level, e, player);
        }
        // The sound and m_36346_ run once per sweep, even when the box holds no other entity.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, player.m_5720_(), 1.0F, 1.0F);
        player.m_36346_();
    }

    private static void strike(ServerLevel level, LivingEntity target, Player owner) {
        for (int i = 0; i < STRIKE_COUNT; i++) {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                bolt.m_20874_(true);
                // For example, a random value of 0.25 gives (0.25 − 0.5) × 1.2 = −0.3 blocks of
                // offset.
                double dx = (level.f_46441_.m_188500_() - 0.5) * 1.2;
                double dz = (level.f_46441_.m_188500_() - 0.5) * 1.2;
                bolt.m_7678_(target.m_20185_() + dx, target.m_20186_(), target.m_20189_() + dz, 0.0F, 0.0F);
                level.m_7967_(bolt);
            }
            // Checked on each pass, so damage stops once the target is no longer m_6084_, while
            // bolts keep spawning.
            if (target.m_6084_()) {
                target.f_19802_ = 0;
                float before = target.m_21223_();
                target.m_6469_(TaltaroDamage.lightning(level, owner, owner), STRIKE_DAMAGE);
                System.out.println("[SII] strikeHit hp " + before + " -> " + target.m_21223_());
            }
        }
        // Runs after the loop even if the target died during it.
        TaltaroBuffs.applyElectricRing(target, 3);
    }

    private static ServerLevel level(LivingEntity e) {
        // Returns null when the entity's level is not a ServerLevel.
        return e.m_9236_() instanceof ServerLevel sl ? sl : null;
    }
}
