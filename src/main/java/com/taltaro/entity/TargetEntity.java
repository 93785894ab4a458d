/*
 * Marks a point in the world: it is placed at the given coordinates and has no motion or state of
 * its own, and its m_6087_ answer depends on the f_46443_ flag while m_6097_ is always false.
 */
package com.taltaro.entity;

import com.taltaro.registry.ModEntities;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class TargetEntity extends Entity {
    public TargetEntity(EntityType<? extends TargetEntity> type, Level level) {
        super(type, level);
    }

    public TargetEntity(Level level, double x, double y, double z) {
        super(ModEntities.TARGET.get(), level);
        m_6034_(x, y, z);
    }

    @Override
    protected void m_8097_() {
    }

    // Targets are not kept across loads: a loaded target removes itself.
    @Override
    protected void m_7378_(CompoundTag tag) {
        m_146870_();
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * Returns true only where the level's f_46443_ flag is false.
     */
    @Override
    public boolean m_6087_() {
        return !m_9236_().f_46443_;
    }

    @Override
    public boolean m_6097_() {
        return false;
    }
}
