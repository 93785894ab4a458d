/*
 * Keeps an invisible, shapeless light block in place only while a carrier stands near it. Placing
 * the block schedules a tick CHECK_INTERVAL ticks later. Each scheduled tick looks for living
 * entities accepted by CarriedLight::isCarrier in a box around the block. If it finds one, it
 * schedules the next check; if not, it removes the block. The check therefore repeats every ten
 * ticks for as long as a carrier stays close.
 */
package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.util.CarriedLight;

import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * The invisible light block left behind by {@link CarriedLight}; it removes itself once no carrier
 * is near any more.
 */
public class CarriedLightBlock extends class_2248 {

    public static final MapCodec<CarriedLightBlock> CODEC = method_54094(CarriedLightBlock::new);

    /**
     * Ticks between presence checks, and also the delay before the first check after placement, so
     * a light can outlast its departed carrier by up to this many ticks.
     */
    private static final int CHECK_INTERVAL = 10;

    public CarriedLightBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        // Nothing is rendered, so only the light the block gives off can be seen.
        return class_2464.field_11455;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
                                    class_3726 context) {
        // An empty outline means the crosshair cannot target the block.
        return class_259.method_1073();
    }

    @Override
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos,
                               class_2680 oldState, boolean notify) {
        // Starts the check loop; without this first scheduled tick the block would never remove
        // itself.
        world.method_39279(pos, this, CHECK_INTERVAL);
    }

    @Override
    protected void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Hold the light while a carrier stands close to it; once none is near, remove it.
        class_238 area = new class_238(pos).method_1014(1.5);
        // Growing the block's unit cube by 1.5 on every side gives a 4×4×4 box centred on it.
        boolean nearby = !world.method_8390(class_1309.class, area,
                CarriedLight::isCarrier).isEmpty();
        if (nearby) {
            world.method_39279(pos, this, CHECK_INTERVAL);
        } else {
            world.method_8650(pos, false);
        }
    }
}
