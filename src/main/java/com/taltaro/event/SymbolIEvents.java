package com.taltaro.event;

import com.taltaro.entity.SymbolIFireballEntity;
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
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Symbol I mechanics.
 *
 * Attacks made by a player holding Symbol I in the main hand are replaced
 * by Taltaro fire damage. A full-charge attack
 * ({@code getAttackStrengthScale >= 0.9}) also spawns 3 fireballs at the
 * struck target and, when a vanilla sword sweep would apply, sweeps nearby
 * entities in the item's sweep box with fire damage, spawning fireballs at
 * each of them.
 */
@Mod.EventBusSubscriber(modid = "taltaro")
public class SymbolIEvents {

    private static final float SWEEP_THRESHOLD = 0.9f;
    private static final int FIREBALL_COUNT = 3;

    /** Guards against re-entry while the replacement damage is dealt. */
    private static boolean rehurting = false;

    /**
     * Set on the attack event and cleared at the START of the player's next tick, so only damage
     * in the same tick as the attack sees a full charge.
     */
    private static final Map<UUID, Boolean> FULL_ATTACK = new ConcurrentHashMap<>();

    /** Detect a full-charge attack while attacking with Symbol I. */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) return;
        boolean full = player.m_21205_().m_150930_(ModItems.SYMBOL_I.get())
                && player.m_36403_(0.5f) >= SWEEP_THRESHOLD;
        if (full) FULL_ATTACK.put(player.m_20148_(), true);
    }

    /** Per-player start-of-tick: clear the full-attack flag. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        if (event.side.isClient()) return;
        // Clear the full-attack flag every START so a flag from an earlier
        // tick doesn't carry over into later damage processing.
        FULL_ATTACK.remove(event.player.m_20148_());
    }

    /** Replaces Symbol I attacks with fire damage and applies full-charge bonuses. */
    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        // The replacement damage below fires this event again; the guard stops that nested hit
        // from being replaced in turn.
        if (rehurting) return;

        DamageSource source = event.getSource();
        Entity direct = source.m_7640_();
        // Only hits whose direct source is the player; projectiles are ignored.
        if (!(direct instanceof Player player)) return;
        if (!player.m_21205_().m_150930_(ModItems.SYMBOL_I.get())) return;

        // Set before any return inside try; finally always resets it, even on an exception.
        rehurting = true;
        try {
        LivingEntity target = event.getEntity();
        float amount = event.getAmount();
        long tick = target.m_9236_().m_46467_();
        // Only one replacement hit per target per tick
        Long handled = LAST_HANDLED.get(target.m_20148_());
        // A second attack on the same target in the same tick is cancelled outright, so it deals
        // no damage.
        if (handled != null && handled == tick) {
            event.setCanceled(true);
            return;
        }
        LAST_HANDLED.values().removeIf(t -> t != tick);
        LAST_HANDLED.put(target.m_20148_(), tick);
        // The original hit is cancelled and replaced by fire damage of the same amount.
        event.setCanceled(true);

        // Cleared so the replacement lands even if the target was just hurt.
        target.f_19802_ = 0;
        boolean hit = target.m_6469_(
                TaltaroDamage.fire(target.m_9236_(), player, player), amount);
        if (hit) {
            // Knockback only when the hit registered, pushed along the player's yaw.
            target.m_147240_(0.4F,
                    Mth.m_14031_(player.m_146908_() * ((float) Math.PI / 180F)),
                    -Mth.m_14089_(player.m_146908_() * ((float) Math.PI / 180F)));
        }

        // ── Full-charge bonus: fireballs and sweep ──
        if (FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE)) {
            // Fireballs are tried even if the hit failed; dropFireballs skips a target the hit has
            // killed.
            dropFireballs(level(target), target, player);
            // Checks the charge recorded at the swing (the game has reset it by now) plus movement
            // state and the item's SWORD_SWEEP support.
            if (canSweep(player)) {
                sweep(level(target), player, target, amount);
            }
        }
        } finally {
            rehurting = false;
        }
    }

    /**
     * One entry per target UUID; entries from earlier ticks are pruned on each hit.
     */
    private static final Map<UUID, Long> LAST_HANDLED = new ConcurrentHashMap<>();

    private static boolean canSweep(Player player) {
        return FULL_ATTACK.getOrDefault(player.m_20148_(), Boolean.FALSE)
                && player.m_20096_()
                && !player.m_20142_()
                && !player.m_20159_()
                && player.m_21205_().canPerformAction(ToolActions.SWORD_SWEEP);
    }

    /** Mimic vanilla's player sweep, but use Taltaro's fire damage source. */
    private static void sweep(ServerLevel level,
                              Player player,
                              LivingEntity mainTarget,
                              float mainDamage) {
        // 1 plus the enchantment factor times the main damage. Example: factor 0.5 with 8 main
        // damage gives 5.
        float sweepDamage = 1.0F + EnchantmentHelper.m_44821_(player) * mainDamage;
        double reach = player.m_21133_(ForgeMod.ENTITY_REACH.get());
        AABB box = player.m_21205_()
                .getSweepHitBox(player, mainTarget);

        // Skips the player, the main target, allies and marker armor stands. Compared squared, so
        // reach 3 means a squared distance under 9.
        for (LivingEntity e : level.m_6443_(LivingEntity.class, box,
                ent -> ent != player
                        && ent != mainTarget
                        && !player.m_7307_(ent)
                        && !(ent instanceof ArmorStand armorStand && armorStand.m_31677_())
                        && player.m_20280_(ent) < reach * reach)) {
            // Reset per entity so each swept target takes damage. rehurting is still true here, so
            // these hits are not replaced again.
            e.f_19802_ = 0;
            e.m_6469_(TaltaroDamage.fire(level, player, player), sweepDamage);
            e.m_147240_(0.4F,
                    Mth.m_14031_(player.m_146908_() * ((float) Math.PI / 180F)),
                    -Mth.m_14089_(player.m_146908_() * ((float) Math.PI / 180F)));
            dropFireballs(level, e, player);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, player.m_5720_(), 1.0F, 1.0F);
        player.m_36346_();
    }

    /**
     * Spawns three fireballs for a living target.
     */
    private static void dropFireballs(ServerLevel level, LivingEntity target, Player owner) {
        // Null or dead targets get no fireballs.
        if (target == null || (!target.m_6084_())) return;
        for (int i = 0; i < FIREBALL_COUNT; i++) {
            level.m_7967_(new SymbolIFireballEntity(level, owner, target));
        }
    }

    private static ServerLevel level(LivingEntity entity) {
        // Null outside a ServerLevel; callers reach it only after their client-side early returns.
        return entity.m_9236_() instanceof ServerLevel sl ? sl : null;
    }
}
