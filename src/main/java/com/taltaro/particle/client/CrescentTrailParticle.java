/*
 * A glowing, blue-cyan, gravity-free particle that fades out linearly over 20 ticks and shrinks
 * slightly each tick; its Provider builds one at the spawn position with a sprite from the given
 * set.
 */
package com.taltaro.particle.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class CrescentTrailParticle extends TextureSheetParticle {

    private static final int LIFETIME = 20;

    protected CrescentTrailParticle(ClientLevel level, double x, double y, double z,
                                    SpriteSet sprites) {
        super(level, x, y, z);
        this.m_108339_(sprites);
        this.f_107225_ = LIFETIME;
        this.f_107226_ = 0.0f;  // 不受重力
        // Start size lies between 0.06 and just under 0.10, from a random float in [0, 1) scaled
        // by 0.04.
        this.f_107663_ = 0.06f + this.f_107223_.m_188501_() * 0.04f;

        // 蓝青色
        this.m_107253_(0.62f, 0.86f, 1.0f);
        this.f_107230_ = 1.0f;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Alpha falls linearly with the age that the base tick has just advanced: at age 10 of 20
        // it is 1 - 10/20 = 0.5, and it reaches 0 at the end.
        this.f_107230_ = 1.0f - (float) this.f_107224_ / this.f_107225_;
        // Size shrinks 1% per tick, ending near 0.99^20 ≈ 0.82 of its start.
        this.f_107663_ *= 0.99f;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Packed full block and sky light, so the particle glows whatever the surrounding light.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        public Provider(SpriteSet sprites) { this.sprites = sprites; }
        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level,
                                       double x, double y, double z,
                                       double xd, double yd, double zd) {
            // The velocity arguments are ignored.
            return new CrescentTrailParticle(level, x, y, z, sprites);
        }
    }
}
