/*
 * Turns hits dealt directly by a player holding SYMBOL_IV into TaltaroDamage.wither damage, scaled
 * by a crit counter and ARMOR_BREAK stacks, with an optional sweep. onCriticalHit records which
 * target the player's vanilla crit hit, and onPlayerAttack marks qualifying swings; onPlayerTick
 * clears both at the start of the player's next server tick. onLivingAttack deduplicates per
 * target and tick, chooses normal, heavy or finisher damage, updates CRIT_COUNT and the
 * ARMOR_BREAK or WITHER_FALL effects, then sweeps. CRIT_COUNT is not cleared by ticks.
 */
package com.taltaro.event;

import com.taltaro.registry.ModEffects;
import com.taltaro.registry.ModItems;
import com.taltaro.util.TaltaroDamage;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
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
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 天符IV · 狞风 —— 掠阵流。
 *
 * - 所有攻击伤害转化为凋零伤害
 * - 每累计 3 次暴击命中触发一次重击 ×2
 * - 每次重击给目标叠加 1 层粉碎（最多 4 层），持续 400 tick
 * - 粉碎满 4 层时重击变为终结 ×5：清除粉碎并施加 200 tick 的摔落凋零
 */
@Mod.EventBusSubscriber(modid = "taltaro")
public class SymbolIVEvents {

    private static final float SWEEP_THRESHOLD = 0.9f;

    /**
     * Stacks are stored as the ARMOR_BREAK amplifier plus one, so 4 stacks is amplifier 3.
     */
    public static final int MAX_BREAK_STACKS = 4;
    private static final int BREAK_DURATION   = 400;
    private static final int WITHER_FALL_DURATION = 200;
    /**
     * A landed crit that brings the player's count to 3 is heavy; for example, crits on three hits
     * give counts 1, 2, then a heavy hit that resets the count to 0.
     */
    private static final int CRITS_PER_HEAVY  = 3;
    private static final float HEAVY_MULTIPLIER    = 2.0f;
    /**
     * For example, an 8-damage hit deals 16 when heavy and 40 as a finisher.
     */
    private static final float FINISHER_MULTIPLIER = 5.0f;

    /**
     * Set while this handler deals its own wither damage, so nested LivingAttackEvents return
     * early; reset in finally.
     */
    private static boolean rehurting = false;

    private static final Map<UUID, Boolean> FULL_ATTACK   = new ConcurrentHashMap<>();
    /**
     * Maps a player to the target UUID of their vanilla crit this tick; a hit counts as a crit
     * only when its target matches.
     */
    private static final Map<UUID, UUID>    CRIT_TARGET   = new ConcurrentHashMap<>();
    /**
     * Keyed by player only and not cleared per tick, so crits on different targets add to one
     * shared count.
     */
    private static final Map<UUID, Integer> CRIT_COUNT    = new ConcurrentHashMap<>();
    /**
     * Maps a target UUID to the world tick of its last conversion; after each conversion it holds
     * only the current tick's targets.
     */
    private static final Map<UUID, Long>    LAST_HANDLED  = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        boolean full = player.m_21205_().m_150930_(ModItems.SYMBOL_IV.get()) && player.m_36403_(0.5f) >= SWEEP_THRESHOLD;
        if (full) FULL_ATTACK.put(player.m_20148_(), Boolean.TRUE);
    }

    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        if (!player.m_21205_().m_150930_(ModItems.SYMBOL_IV.get())) return;
        // Only criticals for which isVanillaCritical is true are recorded.
        if (!event.isVanillaCritical()) return;
        CRIT_TARGET.put(player.m_20148_(), event.getTarget().m_20148_());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        if (event.side.isClient()) return;
        UUID id = event.player.m_20148_();
        FULL_ATTACK.remove(id);
        // Both marks end at Phase.START of the player's next server tick, so later hits read no
        // crit and no full swing.
        CRIT_TARGET.remove(id);
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (rehurting) return;

        DamageSource source = event.getSource();
        Entity direct = source.m_7640_();
        if (!(direct instanceof Player player)) return;
        if (!player.m_21205_().m_150930_(ModItems.SYMBOL_IV.get())) return;

        rehurting = true;
        try {
            LivingEntity target = event.getEntity();
            float amount = event.getAmount();

            // 同 tick 同目标去重
            long tick = target.m_9236_().m_46467_();
            Long handled = LAST_HANDLED.get(target.m_20148_());
            // A duplicate in the same tick is cancelled before any crit counting, so it neither
            // deals damage nor advances CRIT_COUNT.
            if (handled != null && handled == tick) {
                event.setCanceled(true);
                return;
            }
            LAST_HANDLED.values().removeIf(t -> t != tick);
            LAST_HANDLED.put(target.m_20148_(), tick);

            // 暴击 & 重击
            boolean crit = target.m_20148_().equals(CRIT_TARGET.get(player.m_20148_()));
            int nextCount = CRIT_COUNT.getOrDefault(player.m_20148_(), 0) + 1;
            boolean heavy = crit && nextCount >= CRITS_PER_HEAVY;
            // Stacks are read before this hit changes them; for example, 4 existing stacks plus a
            // heavy hit makes a finisher.
            int stacks = getBreakStacks(target);
            boolean finisher = heavy && stacks >= MAX_BREAK_STACKS;
            float multiplier = finisher ? FINISHER_MULTIPLIER : heavy ? HEAVY_MULTIPLIER : 1.0f;
            float damage = amount * multiplier;

            event.setCanceled(true);
            target.f_19802_ = 0;
            boolean hit = target.m_6469_(TaltaroDamage.wither(target.m_9236_(), player, player), damage);
            if (hit) {
                target.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)),
                                      -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
                if (crit) {
                    // The count changes only for landed crits: reset to 0 on a heavy hit,
                    // otherwise stored as nextCount. Non-crit or failed hits leave it unchanged.
                    CRIT_COUNT.put(player.m_20148_(), heavy ? 0 : nextCount);
                }
                if (heavy) {
                    if (finisher) {
                        // A finisher passes ARMOR_BREAK to m_21195_, then adds WITHER_FALL for 200
                        // ticks with amplifier 1.
                        target.m_21195_(ModEffects.ARMOR_BREAK.get());
                        target.m_7292_(new MobEffectInstance(ModEffects.WITHER_FALL.get(), WITHER_FALL_DURATION, 1));
                    } else {
                        // For example, 2 stacks leads to applyArmorBreak(3), which sets amplifier
                        // 2, and that reads back as 3 stacks for 400 ticks.
                        applyArmorBreak(target, stacks + 1);
                    }
                }
            }

            // The sweep uses the unmultiplied amount and runs even if the main hit did not land.
            if (FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE) && canSweep(player)) {
                ServerLevel level = target.m_9236_() instanceof ServerLevel sl ? sl : null;
                if (level != null) sweep(level, player, target, amount);
            }
        } finally {
            rehurting = false;
        }
    }

    private static int getBreakStacks(LivingEntity target) {
        MobEffectInstance instance = target.m_21124_(ModEffects.ARMOR_BREAK.get());
        // Having no ARMOR_BREAK effect reads as 0 stacks.
        return instance == null ? 0 : instance.m_19564_() + 1;
    }

    private static void applyArmorBreak(LivingEntity target, int stacks) {
        // The clamp keeps the amplifier at most 3 whatever stack count is passed.
        int clamped = Math.min(stacks, MAX_BREAK_STACKS);
        target.m_7292_(new MobEffectInstance(ModEffects.ARMOR_BREAK.get(), BREAK_DURATION, clamped - 1));
    }

    private static boolean canSweep(Player player) {
        return FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE)
            && player.m_20096_()
            && !player.m_20142_()
            && !player.m_20159_()
            && player.m_21205_().canPerformAction(ToolActions.SWORD_SWEEP);
    }

    private static void sweep(ServerLevel level, Player player, LivingEntity mainTarget, float mainDamage) {
        // For example, m_44821_ returning 0.5 with mainDamage 8 gives 1 + 4 = 5 per swept entity.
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
            e.m_6469_(TaltaroDamage.wither(level, player, player), sweepDamage);
            e.m_147240_(0.4F, Mth.m_14031_(player.m_146908_() * ((float)Math.PI / 180F)),
                              -Mth.m_14089_(player.m_146908_() * ((float)Math.PI / 180F)));
        }
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, player.m_5720_(), 1.0F, 1.0F);
        // The sound and m_36346_ run once per sweep, even when no other entity was hit.
        player.m_36346_();
    }
}
