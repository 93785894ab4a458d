/*
 * Copies class_8177.field_42827 and class_4719.field_42837, swaps in ModSounds entries, and
 * registers both results under Taltaro.id("glimmerwood"). ModBlocks reads both fields when it
 * builds the glimmerwood door, trapdoor, button, pressure plate, fence gate and signs.
 */
package com.taltaro.block;

import com.taltaro.Taltaro;
import com.taltaro.sound.ModSounds;

import net.fabricmc.fabric.api.object.builder.v1.block.type.BlockSetTypeBuilder;
import net.fabricmc.fabric.api.object.builder.v1.block.type.WoodTypeBuilder;
import net.minecraft.class_4719;
import net.minecraft.class_8177;

/**
 * Glimmerwood's block set type and wood type, registered through the Fabric
 * builders.
 */
public final class ModWoodTypes {

    private ModWoodTypes() {
    }

    /**
     * Every sound not set in this chain keeps the value copied from class_8177.field_42827.
     */
    public static final class_8177 GLIMMERWOOD_SET = BlockSetTypeBuilder.copyOf(class_8177.field_42827)
            .soundGroup(ModSounds.GLIMMERWOOD)
            .doorOpenSound(ModSounds.GLIMMERWOOD_DOOR_OPEN)
            .doorCloseSound(ModSounds.GLIMMERWOOD_DOOR_CLOSE)
            .trapdoorOpenSound(ModSounds.GLIMMERWOOD_TRAPDOOR_OPEN)
            .trapdoorCloseSound(ModSounds.GLIMMERWOOD_TRAPDOOR_CLOSE)
            .buttonClickOnSound(ModSounds.GLIMMERWOOD_BUTTON_CLICK_ON)
            .buttonClickOffSound(ModSounds.GLIMMERWOOD_BUTTON_CLICK_OFF)
            .pressurePlateClickOnSound(ModSounds.GLIMMERWOOD_PRESSURE_PLATE_CLICK_ON)
            .pressurePlateClickOffSound(ModSounds.GLIMMERWOOD_PRESSURE_PLATE_CLICK_OFF)
            .register(Taltaro.id("glimmerwood"));

    /**
     * register takes GLIMMERWOOD_SET, so that field must stay declared above. The fence gate
     * sounds are set on this type, not on the block set.
     */
    public static final class_4719 GLIMMERWOOD = WoodTypeBuilder.copyOf(class_4719.field_42837)
            .soundGroup(ModSounds.GLIMMERWOOD)
            .hangingSignSoundGroup(ModSounds.GLIMMERWOOD_HANGING_SIGN)
            .fenceGateOpenSound(ModSounds.GLIMMERWOOD_FENCE_GATE_OPEN)
            .fenceGateCloseSound(ModSounds.GLIMMERWOOD_FENCE_GATE_CLOSE)
            .register(Taltaro.id("glimmerwood"), GLIMMERWOOD_SET);
}
