/*
 * Turns full-strength left clicks with one of three held weapons into projectile spawns on the
 * server. Hits on entities are handled directly on the server in onPlayerAttack. Clicks on air or
 * blocks are seen only on the client, which checks ClientSlashTracker and sends a request packet.
 * The public onXRequest methods take a ServerPlayer and re-run the server-side checks before
 * spawning. Each weapon keeps its own per-player cooldown map, and the checks always run in the
 * same order: master sword, then Ark, then the frost sword.
 */
package com.taltaro.event;

import com.taltaro.client.ClientSlashTracker;
import com.taltaro.compat.TetraCompat;
import com.taltaro.entity.CosmosStarEntity;
import com.taltaro.entity.CrescentSlashEntity;
import com.taltaro.entity.FrostBubbleEntity;
import com.taltaro.item.ArkOfTheCosmosItem;
import com.taltaro.item.MasterSwordItem;
import com.taltaro.item.SymbolIIIItem;
import com.taltaro.network.CSlashRequestPacket;
import com.taltaro.network.CosmosSwingRequestPacket;
import com.taltaro.network.FrostSwingRequestPacket;
import com.taltaro.registry.ModNetwork;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AttackHooks {
    /**
     * Shared by the server check of m_36403_(0.5F) and the client check of ClientSlashTracker, so
     * both paths need the same minimum.
     */
    private static final float SWEEP_THRESHOLD = 0.9F;
    /**
     * Cooldowns are wall-clock milliseconds, and the check is a strict less-than: a second Ark
     * swing 200 ms after the first is accepted, but a slash 200 ms after the last one is dropped.
     */
    private static final long MIN_SLASH_INTERVAL_MS = 250L;
    private static final long MIN_ARK_SWING_INTERVAL_MS = 200L;
    private static final long MIN_FROST_SWING_INTERVAL_MS = 250L;
    /**
     * Last accepted spawn time per player UUID; a time is stored only when a volley actually
     * spawns, so rejected attempts do not extend the cooldown.
     */
    private static final Map<UUID, Long> LAST_SLASH = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> LAST_ARK_SWING = new ConcurrentHashMap<>();
    private static final Map<UUID, Long> LAST_FROST_SWING = new ConcurrentHashMap<>();

    /**
     * Returns when the player's m_9236_() has f_46443_ set; otherwise it fires at most one weapon,
     * and the master sword takes priority through the else-if order.
     */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) {
            return;
        }
        if (player.m_36403_(0.5F) >= SWEEP_THRESHOLD) {
            if (canShoot(player)) {
                shoot(player);
            } else if (canShootArk(player)) {
                shootArk(player);
            } else if (canShootFrost(player)) {
                shootFrost(player);
            }
        }
    }

    /**
     * Runs only when getSide() is the client; it decides which packet to send from the held item,
     * and the server checks again on receipt.
     */
    @SubscribeEvent
    public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        Player player = event.getEntity();
        if (event.getSide().isClient() && ClientSlashTracker.getLastAttackStrength() >= SWEEP_THRESHOLD) {
            if (isHoldingMasterSword(player)) {
                ModNetwork.CHANNEL.sendToServer(new CSlashRequestPacket());
            } else if (isHoldingArkSword(player)) {
                ModNetwork.CHANNEL.sendToServer(new CosmosSwingRequestPacket());
            } else if (isHoldingFrostSword(player)) {
                ModNetwork.CHANNEL.sendToServer(new FrostSwingRequestPacket());
            }
        }
    }

    /**
     * Same logic as onLeftClickEmpty, applied to clicks on blocks.
     */
    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        if (event.getSide().isClient() && ClientSlashTracker.getLastAttackStrength() >= SWEEP_THRESHOLD) {
            if (isHoldingMasterSword(player)) {
                ModNetwork.CHANNEL.sendToServer(new CSlashRequestPacket());
            } else if (isHoldingArkSword(player)) {
                ModNetwork.CHANNEL.sendToServer(new CosmosSwingRequestPacket());
            } else if (isHoldingFrostSword(player)) {
                ModNetwork.CHANNEL.sendToServer(new FrostSwingRequestPacket());
            }
        }
    }

    /**
     * Re-checks canShoot on the server instead of relying on the client's decision, so the item
     * and health rule still applies.
     */
    public static void onSwingRequest(ServerPlayer player) {
        if (canShoot(player)) {
            shoot(player);
        }
    }

    public static void onArkSwingRequest(ServerPlayer player) {
        if (canShootArk(player)) {
            shootArk(player);
        }
    }

    public static void onFrostSwingRequest(ServerPlayer player) {
        if (canShootFrost(player)) {
            shootFrost(player);
        }
    }

    /**
     * Accepts either the mod's own item class or any stack that TetraCompat recognises.
     */
    private static boolean isHoldingMasterSword(Player player) {
        ItemStack stack = player.m_21205_();
        return stack.m_41720_() instanceof MasterSwordItem || TetraCompat.isTetraMasterSword(stack);
    }

    private static boolean isHoldingArkSword(Player player) {
        return player.m_21205_().m_41720_() instanceof ArkOfTheCosmosItem;
    }

    private static boolean isHoldingFrostSword(Player player) {
        return player.m_21205_().m_41720_() instanceof SymbolIIIItem;
    }

    /**
     * Needs a maxHealth of at least 39 and a current m_21223_() within 0.01 of it; with max 40,
     * 39.995 passes and 39.9 fails, and a max of 38 never passes.
     */
    private static boolean canShoot(Player player) {
        if (!isHoldingMasterSword(player)) {
            return false;
        }
        float maxHealth = player.m_21233_();
        return maxHealth >= 39.0F && player.m_21223_() >= maxHealth - 0.01F;
    }

    private static boolean canShootArk(Player player) {
        return isHoldingArkSword(player);
    }

    private static boolean canShootFrost(Player player) {
        return isHoldingFrostSword(player);
    }

    /**
     * After the cooldown check, the slash is built, initialised from the player, and only then
     * handed to level.m_7967_.
     */
    private static void shoot(Player player) {
        long now = System.currentTimeMillis();
        Long last = LAST_SLASH.get(player.m_20148_());
        if (last != null && now - last < MIN_SLASH_INTERVAL_MS) {
            return;
        }
        LAST_SLASH.put(player.m_20148_(), now);
        Level level = player.m_9236_();
        CrescentSlashEntity slash = new CrescentSlashEntity(level, player);
        slash.initFromPlayer(player);
        level.m_7967_(slash);
    }

    /**
     * Spawns five CosmosStarEntity instances in a fan: i from 0 to 4 gives offsets of -8, -4, 0, 4
     * and 8 degrees about the vertical axis. Each one starts one look-vector length in front of
     * the eye position, along its own direction.
     */
    private static void shootArk(Player player) {
        long now = System.currentTimeMillis();
        Long last = LAST_ARK_SWING.get(player.m_20148_());
        if (last != null && now - last < MIN_ARK_SWING_INTERVAL_MS) {
            return;
        }
        LAST_ARK_SWING.put(player.m_20148_(), now);
        Level level = player.m_9236_();
        Vec3 look = player.m_20154_();
        Vec3 eye = player.m_146892_();
        for (int i = 0; i < 5; i++) {
            double offsetDeg = (i - 2) * 4.0;
            Vec3 dir = rotateY(look, offsetDeg);
            Vec3 spawn = eye.m_82549_(dir.m_82490_(1.0));
            level.m_7967_(new CosmosStarEntity(level, player, spawn, dir));
        }
    }

    /**
     * Same five-way fan as shootArk, but it spawns FrostBubbleEntity and uses its own 250 ms
     * cooldown map.
     */
    private static void shootFrost(Player player) {
        long now = System.currentTimeMillis();
        Long last = LAST_FROST_SWING.get(player.m_20148_());
        if (last != null && now - last < MIN_FROST_SWING_INTERVAL_MS) {
            return;
        }
        LAST_FROST_SWING.put(player.m_20148_(), now);
        Level level = player.m_9236_();
        Vec3 look = player.m_20154_();
        Vec3 eye = player.m_146892_();
        for (int i = 0; i < 5; i++) {
            double offsetDeg = (i - 2) * 4.0;
            Vec3 dir = rotateY(look, offsetDeg);
            Vec3 spawn = eye.m_82549_(dir.m_82490_(1.0));
            level.m_7967_(new FrostBubbleEntity(level, player, spawn, dir));
        }
    }

    /**
     * Rotates the x and z components by deg and keeps y, so the vector's length stays the same;
     * for v = (1, 0, 0) and deg = 90, x = 0 and z = -1.
     */
    private static Vec3 rotateY(Vec3 v, double deg) {
        double rad = Math.toRadians(deg);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        double x = v.f_82479_ * cos + v.f_82481_ * sin;
        double z = -v.f_82479_ * sin + v.f_82481_ * cos;
        return new Vec3(x, v.f_82480_, z);
    }
}
