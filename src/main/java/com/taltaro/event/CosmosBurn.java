/*
 * Keeps a countdown per living entity and, at the end of each server tick, deals four 10-point
 * hits from four different damage sources to each listed entity. The counter drops by one per
 * server tick, so a starting value of 5 gives five rounds of hits. Entities are dropped from the
 * map once they are removed, fail m_6084_(), or reach zero.
 */
package com.taltaro.event;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CosmosBurn {
    private static final int DURATION_SECONDS = 5;
    private static final float FIRE_DAMAGE = 10.0F;
    private static final float FROST_DAMAGE = 10.0F;
    private static final float WITHER_DAMAGE = 10.0F;
    private static final float LIGHTNING_DAMAGE = 10.0F;
    private static final int TICKS_PER_SECOND = 20;

    private static final Map<LivingEntity, Integer> BURNS = new ConcurrentHashMap<>();

    /**
     * Re-applying resets the counter to 5 rather than adding to it.
     */
    public static void apply(LivingEntity target) {
        BURNS.put(target, DURATION_SECONDS);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || BURNS.isEmpty()) {
            return;
        }
        // Iterates over a copy of the keys so entries can be removed during the loop.
        for (LivingEntity entity : new ArrayList<>(BURNS.keySet())) {
            if (entity.m_213877_() || !entity.m_6084_()) {
                BURNS.remove(entity);
                continue;
            }
            Integer remaining = BURNS.get(entity);
            if (remaining == null || remaining <= 0) {
                BURNS.remove(entity);
                continue;
            }
            BURNS.put(entity, remaining - 1);
            // f_19802_ is set to 0 before each of the four m_6469_ calls, each of which uses a
            // different source from m_269111_().
            entity.f_19802_ = 0;
            entity.m_6469_(entity.m_9236_().m_269111_().m_269549_(), FIRE_DAMAGE);
            entity.f_19802_ = 0;
            entity.m_6469_(entity.m_9236_().m_269111_().m_269109_(), FROST_DAMAGE);
            entity.f_19802_ = 0;
            entity.m_6469_(entity.m_9236_().m_269111_().m_269251_(), WITHER_DAMAGE);
            entity.f_19802_ = 0;
            entity.m_6469_(entity.m_9236_().m_269111_().m_269548_(), LIGHTNING_DAMAGE);
        }
    }
}
