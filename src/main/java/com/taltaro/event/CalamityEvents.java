/*
 * Records which whitelisted entity types each player kills while wearing the Calamity curio,
 * stores the list in a player capability, and syncs it to that player's client. On each server
 * player tick, the kill count is turned into an attack multiplier and a flat health bonus. The
 * capability's applied-kills value records what is currently applied, so the modifiers are rebuilt
 * only when the count or the equipped state changes. Clone copies the list to the new player
 * entity, and login sends the full list.
 */
package com.taltaro.event;

import com.taltaro.TaltaRoCommonConfig;
import com.taltaro.capability.CalamityCapability;
import com.taltaro.capability.CalamityProvider;
import com.taltaro.item.CalamityItem;
import com.taltaro.network.CalamitySyncPacket;
import com.taltaro.registry.ModItems;
import com.taltaro.registry.ModNetwork;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import top.theillusivec4.curios.api.CuriosApi;

public class CalamityEvents {
    /**
     * Fixed UUIDs let each refresh remove the previous modifier by id before adding a new one, so
     * bonuses replace each other instead of stacking.
     */
    private static final UUID ATTACK_UUID = UUID.fromString("7f1a3c2e-9b4d-4f6e-8a1b-2c3d4e5f6a70");
    private static final UUID HEALTH_UUID = UUID.fromString("7f1a3c2e-9b4d-4f6e-8a1b-2c3d4e5f6a71");

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(CalamityCapability.ID, new CalamityProvider());
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_) {
            return;
        }
        ResourceLocation speciesId = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_());
        if (speciesId == null || !isWhitelisted(speciesId)) {
            return;
        }
        Player killer = resolveKiller(event.getSource());
        if (killer == null) {
            return;
        }
        // The short-circuit means CuriosApi is called only when the curios mod is loaded.
        if (!ModList.get().isLoaded("curios") || !hasCalamityEquipped(killer)) {
            return;
        }
        killer.getCapability(CalamityCapability.CAPABILITY).ifPresent(cap -> {
            if (cap.addKilledSpecies(speciesId.toString()) && killer instanceof ServerPlayer serverPlayer) {
                ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new CalamitySyncPacket(cap.getKilledSpecies()));
            }
        });
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Player player = event.player;
        if (player.m_9236_().f_46443_) {
            return;
        }
        refreshModifiers(player);
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(CalamityCapability.CAPABILITY).ifPresent(oldCap ->
                event.getEntity().getCapability(CalamityCapability.CAPABILITY).ifPresent(newCap ->
                        newCap.setKilledSpecies(oldCap.getKilledSpecies())));
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer),
                    new CalamitySyncPacket(CalamityCapability.getSpecies(serverPlayer)));
        }
    }

    private static void refreshModifiers(Player player) {
        // Example: with 3 kills, applied 3, and the curio worn, it returns early. After
        // unequipping, both modifiers are removed, health is clamped, and applied becomes 0. With
        // nothing worn and applied 0, it returns without touching attributes.
        boolean equipped = ModList.get().isLoaded("curios") && hasCalamityEquipped(player);
        player.getCapability(CalamityCapability.CAPABILITY).ifPresent(cap -> {
            int kills = cap.getSpeciesCount();
            int applied = cap.getAppliedKills();
            boolean shouldApply = equipped && kills > 0;
            if (!shouldApply && applied == 0) {
                return;
            }
            if (shouldApply && applied == kills) {
                return;
            }
            AttributeInstance attack = player.m_21051_(Attributes.f_22281_);
            if (attack != null) {
                // The removal always runs first, so at most one modifier with this UUID is present
                // on the attack attribute.
                attack.m_22120_(ATTACK_UUID);
                if (shouldApply) {
                    // Multiplies total attack by kills times ATTACK_BONUS_PER_KILL.
                    attack.m_22125_(new AttributeModifier(ATTACK_UUID, "taltaro.calamity.attack",
                            kills * CalamityItem.ATTACK_BONUS_PER_KILL, AttributeModifier.Operation.MULTIPLY_TOTAL));
                }
            }
            AttributeInstance health = player.m_21051_(Attributes.f_22276_);
            if (health != null) {
                health.m_22120_(HEALTH_UUID);
                if (shouldApply) {
                    // Adds kills times HEALTH_BONUS_PER_KILL to max health.
                    health.m_22125_(new AttributeModifier(HEALTH_UUID, "taltaro.calamity.health",
                            kills * CalamityItem.HEALTH_BONUS_PER_KILL, AttributeModifier.Operation.ADDITION));
                }
            }
            // Once the health bonus is removed, current health is clamped down to the new maximum.
            if (!shouldApply) {
                player.m_21153_(Math.min(player.m_21223_(), player.m_21233_()));
            }
            cap.setAppliedKills(shouldApply ? kills : 0);
        });
    }

    private static boolean hasCalamityEquipped(Player player) {
        return CuriosApi.getCuriosInventory(player)
                .map(handler -> handler.findFirstCurio(ModItems.CALAMITY.get()).isPresent())
                .orElse(false);
    }

    /**
     * Credits either a player attacker or the player owner (m_19749_) of a projectile; any other
     * source yields null and no kill is recorded.
     */
    private static Player resolveKiller(DamageSource source) {
        Entity attacker = source.m_7639_();
        if (attacker instanceof Player player) {
            return player;
        }
        if (attacker instanceof Projectile projectile && projectile.m_19749_() instanceof Player player) {
            return player;
        }
        return null;
    }

    /**
     * Each config entry is parsed again on every call; entries for which m_135820_ returns null
     * are skipped instead of failing.
     */
    private static boolean isWhitelisted(ResourceLocation id) {
        for (String entry : TaltaRoCommonConfig.CALAMITY_BOSS_WHITELIST.get()) {
            ResourceLocation parsed = ResourceLocation.m_135820_(entry);
            if (parsed != null && parsed.equals(id)) {
                return true;
            }
        }
        return false;
    }
}
