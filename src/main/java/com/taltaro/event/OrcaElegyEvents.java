package com.taltaro.event;

import com.taltaro.registry.ModItems;
import com.taltaro.registry.ModSounds;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import top.theillusivec4.curios.api.CuriosApi;

/**
 * Orca's Elegy curio mechanics.
 *
 * When worn in a curio slot:
 * - Air supply is kept full
 * - Movement speed × 1.4 (AttributeModifier) while in water
 * - Conduit Power effect while in water
 * - 15 % chance on a kill to heal 1 HP and play a cry (cooldown 60 ticks)
 */
@Mod.EventBusSubscriber(modid = "taltaro")
public class OrcaElegyEvents {

    /**
     * Fixed UUID so the same modifier can be found and removed on later ticks; it must stay
     * constant.
     */
    private static final UUID SWIM_SPEED_UUID =
            UUID.fromString("7a3f9c4e-2b8d-4f1a-9c5e-0d6a3b2e1f4a");
    /**
     * MULTIPLY_BASE adds 40 % of the base value. Example: base 0.1 gives +0.04, for 0.14.
     */
    private static final double SWIM_SPEED_BONUS = 0.40;

    private static final float CRY_CHANCE = 0.15f;
    private static final int CRY_COOLDOWN = 60; // ticks (3 seconds)
    private static final float CRY_HEAL = 1.0f;

    /**
     * Concurrent map keyed by player UUID; entries are never removed.
     */
    private static final Map<UUID, Long> LAST_CRY = new ConcurrentHashMap<>();

    /** Per-player end-of-tick: apply breath, Conduit Power and water speed bonuses. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.side.isClient()) return;

        Player player = event.player;
        // Dead players are skipped, so any speed modifier stays until a later live tick.
        if (player.m_21224_()) return;

        boolean wearing = isWearing(player);

        // ── Breath: restore air every tick while worn ───────────
        if (wearing) {
            // Set to the maximum every tick, so air never runs down while worn.
            player.m_20301_(player.m_6062_());
        }

        // ── Effect: Conduit Power while in water ───────────────
        if (wearing && player.m_20069_() && !player.m_21023_(MobEffects.f_19592_)) {
            // 60-tick effect added only when absent, so it is renewed once it expires.
            player.m_7292_(new MobEffectInstance(
                    MobEffects.f_19592_, 60, 0, false, false));
        }

        // ── Speed boost in water ───────────────────────────────
        AttributeInstance movementSpeed = player.m_21051_(Attributes.f_22279_);
        if (movementSpeed != null) {
            // The removal branch also runs when not wearing, so unequipping clears the bonus.
            boolean inWater = wearing && player.m_20069_();
            boolean hasBonus = movementSpeed.m_22111_(SWIM_SPEED_UUID) != null;
            if (inWater && !hasBonus) {
                movementSpeed.m_22118_(new AttributeModifier(
                        SWIM_SPEED_UUID, "orca_elegy_swim",
                        SWIM_SPEED_BONUS,
                        AttributeModifier.Operation.MULTIPLY_BASE));
            } else if (!inWater && hasBonus) {
                movementSpeed.m_22120_(SWIM_SPEED_UUID);
            }
        }
    }

    /** Chance-based heal and cry when the wearer kills an entity, with cooldown. */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        if (!(event.getSource().m_7639_() instanceof Player player)) return;
        if (!isWearing(player)) return;
        // The chance roll comes before the cooldown, so a failed roll does not start the cooldown.
        if (player.m_9236_().f_46441_.m_188501_() >= CRY_CHANCE) return;

        long now = player.m_9236_().m_46467_();
        Long last = LAST_CRY.get(player.m_20148_());
        // Uses level game time: a cry at tick 100 blocks further cries until tick 160.
        if (last != null && now - last < CRY_COOLDOWN) return;

        LAST_CRY.put(player.m_20148_(), now);
        player.m_5634_(CRY_HEAL);

        // Cry sound effect
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.ORCA_CRY.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
    }

    private static boolean isWearing(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(ModItems.ORCA_ELEGY.get()).isPresent())
                .orElse(false);
    }
}
