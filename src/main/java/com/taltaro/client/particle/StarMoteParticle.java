package com.taltaro.client.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

/**
 * One mote of starlight.
 *
 * <p>A small mote that drifts with slight drag, ignores gravity and terrain,
 * and fades out over its lifetime. It is always drawn at full brightness
 * ({@code 0xF000F0}), so it glows regardless of the surrounding light.</p>
 */
@Environment(EnvType.CLIENT)
public class StarMoteParticle extends class_4003 {

    private final class_4002 sprites;

    protected StarMoteParticle(class_638 world, double x, double y, double z,
                               double vx, double vy, double vz, class_4002 sprites) {
        super(world, x, y, z);
        this.sprites = sprites;

        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;

        this.field_28786 = 0.95f;     // slight drag
        this.field_3844 = 0.0f;       // no gravity
        this.field_3862 = false;      // passes through blocks

        // Lifetime is 30 to 54 ticks.
        this.field_3847 = 30 + this.field_3840.method_43048(25);
        // Size is between 0.06 and 0.11.
        this.field_17867 = 0.06f + this.field_3840.method_43057() * 0.05f;

        // About 30% of motes are warm gold, the rest pale blue.
        if (this.field_3840.method_43057() < 0.3f)
            this.method_3084(1.0f, 0.88f, 0.60f);
        else
            this.method_3084(0.80f, 0.95f, 1.0f);

        // Sets the sprite frame for age 0. The tick updates it as the mote ages.
        this.method_18142(sprites);
    }

    @Override
    public void method_3070() {
        // The base tick runs first, so the frame and alpha below use the advanced age. At age 15
        // of 30, alpha is 0.5.
        super.method_3070();
        this.method_18142(this.sprites);
        // Fade out over the particle's lifetime.
        this.field_3841 = 1.0f - (float) this.field_3866 / this.field_3847;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    @Override
    protected int method_3068(float tint) {
        return 0xF000F0;
    }

    public record Factory(class_4002 sprites) implements class_707<class_2400> {

        @Override
        public class_703 method_3090(class_2400 type, class_638 world,
                                     double x, double y, double z,
                                     double vx, double vy, double vz) {
            return new StarMoteParticle(world, x, y, z, vx, vy, vz, this.sprites);
        }
    }
}
