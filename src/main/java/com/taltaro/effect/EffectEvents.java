/*
 * Two static Forge handlers for effect behaviour outside the effects' own tick hooks. onLivingHurt
 * scales incoming damage while ELECTRIC_RING is present. onPlayerTick clears the f_35935_ ability
 * flag while EXTREME_COLD is present and pushes the change to the client.
 */
package com.taltaro.effect;

import com.taltaro.registry.ModEffects;

import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * 效果事件处理器 — 处理效果运行时逻辑
 *
 * - 雷环增伤：实体所受伤害 +20%×(等级+1)
 * - 极寒：禁用飞行
 */
public class EffectEvents
{
    /**
     * 雷环增伤：实体身上有雷环时，所受伤害 +20%×(等级+1)
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event)
    {
        LivingEntity entity = event.getEntity();
        MobEffectInstance instance = entity.m_21124_(ModEffects.ELECTRIC_RING.get());
        if (instance != null)
        {
            // If m_19564_ returns 4, as set by TaltaroBuffs.applyAll, the multiplier is 1 + 0.2 ×
            // 5 = 2.0, so 10 damage becomes 20.
            float multiplier = 1.0F + 0.2F * (instance.m_19564_() + 1);
            event.setAmount(event.getAmount() * multiplier);
        }
    }

    /**
     * 极寒：玩家身上有极寒效果时，禁用飞行能力
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event)
    {
        if (event.phase != TickEvent.Phase.START) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;

        if (!player.m_21023_(ModEffects.EXTREME_COLD.get())) return;
        // Returning when the flag is already false avoids sending a packet on every tick.
        if (!player.m_150110_().f_35935_) return;

        player.m_150110_().f_35935_ = false;
        if (player instanceof ServerPlayer serverPlayer)
        {
            // Sends the updated abilities to the player's own client so its copy matches the
            // server's.
            serverPlayer.f_8906_.m_9829_(
                new ClientboundPlayerAbilitiesPacket(serverPlayer.m_150110_()));
        }
    }
}
