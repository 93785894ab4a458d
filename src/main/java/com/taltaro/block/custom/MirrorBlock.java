package com.taltaro.block.custom;

import com.mojang.serialization.MapCodec;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5712;

import org.jetbrains.annotations.Nullable;

/**
 * A star mirror. Beams bounce off of it according to its {@link MirrorOrientation}. Right-clicking
 * re-angles the mirror: a plain click turns the pane, a sneaking click tilts it between the three
 * axes.
 */
public class MirrorBlock extends class_2248 {

    public static final MapCodec<MirrorBlock> CODEC = method_54094(MirrorBlock::new);

    public static final class_2754<MirrorOrientation> ORIENTATION =
            class_2754.method_11850("orientation", MirrorOrientation.class);

    /**
     * Inset one pixel on the four sides, full height.
     */
    private static final class_265 SHAPE = class_2248.method_9541(1, 0, 1, 15, 16, 15);

    public MirrorBlock(class_4970.class_2251 settings) {
        super(settings);
        // This default matches the fallback of MirrorOrientation.of and upright.
        method_9590(method_9595().method_11664().method_11657(ORIENTATION, MirrorOrientation.NORTH_EAST));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    /**
     * The direction a beam leaving along {@code travel} is sent; {@code null} if the beam skims
     * past the mirror untouched (it travels along the mirror's edge).
     */
    @Nullable
    public static class_2350 reflect(class_2680 state, class_2350 travel) {
        // A beam moving along travel enters through the opposite face. A beam moving east enters
        // from the west, and WEST_NORTH sends it out north.
        return state.method_11654(ORIENTATION).exitFor(travel.method_10153());
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ORIENTATION);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Stood up facing the player.
        class_2350 facing = ctx.method_8042().method_10153();
        // Looking steeply up lays the pane facing up, steeply down hangs it facing down;
        // otherwise it stands upright.
        float pitch = ctx.method_8036() == null ? 0F : ctx.method_8036().method_36455();
        // Pitch is negative when looking up, with thresholds of 50 degrees either way. With no
        // player it counts as 0, so the pane stands upright.
        MirrorOrientation orientation = pitch < -50F
                ? MirrorOrientation.of(class_2350.field_11036, facing)
                : pitch > 50F
                        ? MirrorOrientation.of(class_2350.field_11033, facing)
                        : MirrorOrientation.upright(facing.method_10160());
        return method_9564().method_11657(ORIENTATION, orientation);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        MirrorOrientation current = state.method_11654(ORIENTATION);
        // The same sneak check picks the sound pitch below, so a tilt sounds lower than a turn.
        MirrorOrientation next = player.method_5715() ? current.tilted() : current.rotated();
        if (!world.method_8608()) {
            // The state changes only on the server. Flag 3 updates neighbours and sends the change
            // to clients.
            world.method_8652(pos, state.method_11657(ORIENTATION, next), 3);
            world.method_8396(null, pos, ModSounds.MIRROR_TURN, class_3419.field_15245,
                    0.8F, player.method_5715() ? 0.85F : 1.0F);
            // The game event lets listeners notice the turn.
            world.method_33596(player, class_5712.field_28733, pos);
        }
        return class_1269.method_29236(world.method_8608());
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        MirrorOrientation orientation = state.method_11654(ORIENTATION);
        // The switch yields the number of quarter turns, 0 to 3. It is evaluated on every pass but
        // always gives the same count, and each turn is one rotated step.
        for (int i = 0; i < switch (rotation) {
            case field_11463 -> 1;
            case field_11464 -> 2;
            case field_11465 -> 3;
            default -> 0;
        }; i++) {
            orientation = orientation.rotated();
        }
        return state.method_11657(ORIENTATION, orientation);
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring reflects both directions the pane joins; either order names the same pane.
        MirrorOrientation orientation = state.method_11654(ORIENTATION);
        class_2350 first = mirror.method_10343(orientation.first()), second = mirror.method_10343(orientation.second());
        MirrorOrientation mirrored = MirrorOrientation.of(first, second);
        return state.method_11657(ORIENTATION, mirrored.first() == first && mirrored.second() == second
                ? mirrored : MirrorOrientation.of(second, first));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos,
                                    class_3726 context) {
        return SHAPE;
    }
}
