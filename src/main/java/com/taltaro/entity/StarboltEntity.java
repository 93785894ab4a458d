/*
 * Simulates a starlight bolt that flies straight or steers toward a target and bursts when it hits
 * something or outlives its kind's age limit. Each tick draws trail particles on the client and
 * advances the age on the server, then steers, checks for collisions and moves the bolt by hand.
 * Hits reach method_7454 or method_24920, and those hits and the age limit all end in burst(),
 * which plays effects, deals area damage for FRAGMENT and discards the bolt. The kind lives in a
 * tracked byte that is also saved to NBT; target and life are neither tracked nor saved.
 */
package com.taltaro.entity;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.network.BossFxPayload;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;
import com.taltaro.util.ClientAccess;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

/** Starlight projectile in four kinds; homing strength, lifetime and impact differ per kind.
 *  VOID bolts also apply lingering effects on hit, FRAGMENT bolts burst in an area.
 *  A deflected bolt takes the deflector as its owner and stops homing. */
public class StarboltEntity extends class_1676 {

    /**
     * The ordinal is what KIND and the saved "Kind" byte hold, so reordering or inserting
     * constants changes how existing bolts decode.
     */
    public enum Kind { STAR, SHARD, VOID, FRAGMENT }

    private static final class_2940<Byte> KIND =
            class_2945.method_12791(StarboltEntity.class, class_2943.field_13319);

    /**
     * Only the full constructor sets this, so client copies built through the two-argument
     * constructor never have a target and never steer.
     */
    @Nullable
    private class_1309 target;
    /**
     * Counts server ticks only and stays 0 on the client; a reloaded bolt starts again from 0,
     * with its full lifetime and homing delay.
     */
    private int life;

    public StarboltEntity(class_1299<? extends StarboltEntity> type, class_1937 world) {
        super(type, world);
    }

    public StarboltEntity(class_1937 world, class_1309 owner, Kind kind, class_243 pos, class_243 velocity,
                          @Nullable class_1309 target) {
        this(ModEntities.STARBOLT, world);
        method_7432(owner);
        field_6011.method_12778(KIND, (byte) kind.ordinal());
        method_33574(pos);
        method_18799(velocity);
        this.target = target;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(KIND, (byte) 0);
    }

    public Kind kind() {
        return Kind.values()[field_6011.method_12789(KIND)];
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_37908();
        Kind kind = kind();

        if (world.method_8608()) {
            trail(world, kind);
        } else {
            life++;
            int maxAge = switch (kind) {
                case VOID -> 200;
                case FRAGMENT -> 60;
                default -> 100;
            };
            // life is incremented before the check, so a STAR bolt bursts on its 101st server
            // tick, a VOID bolt on its 201st and a FRAGMENT bolt on its 61st. The return skips
            // steering and movement for the discarded bolt.
            if (life > maxAge) {
                burst((class_3218) world, method_19538());
                return;
            }
        }

        // Homing strength: how far the velocity is steered toward the target each tick.
        double turn = switch (kind) {
            case STAR -> 0.07;
            case SHARD -> 0.025;
            case VOID -> 0.05;
            case FRAGMENT -> 0.0;
        };
        // Steering starts once life passes 5. want is the unit vector from the bolt to the centre
        // of the target's box, scaled to the current speed, and method_35590 moves the velocity
        // that fraction toward it. Example: a STAR bolt at (1, 0, 0) with its target along +z
        // becomes (0.93, 0, 0.07), a speed of about 0.933, so sharp turns also slow the bolt.
        if (turn > 0 && target != null && target.method_5805() && life > 5) {
            class_243 want = target.method_5829().method_1005().method_1020(method_19538()).method_1029()
                    .method_1021(method_18798().method_1033());
            method_18799(method_18798().method_35590(want, turn));
        }

        class_239 hit = class_1675.method_49997(this, candidate -> method_26958(candidate));
        if (hit.method_17783() != class_239.class_240.field_1333) method_59860(hit);
        // The bolt moves only if the hit did not discard it; nothing here applies drag, so its
        // speed changes only through steering.
        if (!method_31481()) {
            class_243 v = method_18798();
            method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        }
    }

    private void trail(class_1937 world, Kind kind) {
        // Skip trail particles right in front of the viewer's eyes.
        class_1657 player = ClientAccess.player();
        // method_1025 gives a squared distance, so 6.25 means within 2.5 blocks of the local
        // player's eyes.
        if (player != null && player.method_33571().method_1025(method_19538()) < 6.25) return;
        switch (kind) {
            case STAR -> world.method_8406(class_2398.field_11207, method_23317(), method_23318(), method_23321(), 0, 0, 0);
            case SHARD -> world.method_8406(ModParticles.STAR_MOTE, method_23317(), method_23318(), method_23321(), 0, 0, 0);
            case VOID -> {
                world.method_8406(class_2398.field_11233, method_23317(), method_23318(), method_23321(), 0, 0, 0);
                if (field_5974.method_43056())
                    world.method_8406(class_2398.field_27783, method_23317(), method_23318(), method_23321(), 0, 0, 0);
            }
            case FRAGMENT -> {
                for (int i = 0; i < 2; i++)
                    world.method_8406(class_2398.field_11207, method_23322(0.5), method_23319(), method_23325(0.5),
                            0, 0.05, 0);
            }
        }
    }

    /**
     * A non-null deflector becomes the owner, so later damage is credited to it and a FRAGMENT
     * burst spares it instead of the shooter; clearing target stops steering. A null deflector
     * changes neither.
     */
    @Override
    protected void method_59525(@Nullable class_1297 deflector, boolean fromAttack) {
        super.method_59525(deflector, fromAttack);
        if (deflector != null) {
            method_7432(deflector);
            target = null;
        }
    }

    @Override
    protected void method_7454(class_3966 result) {
        // Only server hits on living entities count; any other entity is ignored, no damage is
        // dealt and the bolt is not discarded, so it flies on.
        if (!(method_37908() instanceof class_3218 world)) return;
        class_1297 hit = result.method_17782();
        if (!(hit instanceof class_1309 living)) return;

        Kind kind = kind();

        if (kind == Kind.FRAGMENT) {
            // Fragments deal no direct damage; they burst where they are.
            burst(world, method_19538());
            return;
        }

        float damage = switch (kind) {
            case STAR -> 7.0f;
            case SHARD -> 6.0f;
            case VOID -> 8.0f;
            default -> 0.0f;
        };
        // Damage is credited to the owner, or to the bolt when it has none. The VOID effects (60
        // ticks at amplifier 1, 80 ticks at amplifier 0) apply only when method_5643 returns true.
        if (living.method_5643(ModDamageTypes.starlight(world, method_24921() == null ? this : method_24921()), damage)
                && kind == Kind.VOID) {
            living.method_6092(new class_1293(class_1294.field_5920, 60, 1));
            living.method_6092(new class_1293(class_1294.field_38092, 80, 0));
        }
        class_243 at = result.method_17784();
        // Pull the burst back along the flight path, off the struck body.
        class_243 v = method_18798();
        // Example: a bolt with velocity (0.8, 0, 0) striking at x = 10 bursts at x = 9.4. Below a
        // squared speed of 1.0e-4 there is no usable direction, so the hit point is kept.
        burst(world, v.method_1027() > 1.0e-4
                ? at.method_1020(v.method_1029().method_1021(0.6))
                : at);
    }

    @Override
    protected void method_24920(class_3965 result) {
        super.method_24920(result);
        // A FRAGMENT bolt that strikes a block still deals its full area burst at the hit point.
        if (method_37908() instanceof class_3218 world) burst(world, result.method_17784());
    }

    private void burst(class_3218 world, class_243 at) {
        Kind kind = kind();
        if (kind == Kind.FRAGMENT) {
            // Area burst: damage falls off with distance, and every damaged entity is knocked away and up.
            for (class_1309 victim : world.method_8390(class_1309.class,
                    new class_238(at, at).method_1014(3.5), e -> e != method_24921() && e.method_5805())) {
                // The query box is a cube of half-size 3.5, and dist < 3.5 trims it to a sphere
                // measured to each victim's position. Damage is 14 − 2.5 × dist, so 9 at 2 blocks
                // and just over 5.25 at the edge.
                double dist = victim.method_19538().method_1022(at);
                if (dist < 3.5 && victim.method_5643(
                        ModDamageTypes.starlight(world, method_24921() == null ? this : method_24921()),
                        (float) (14.0 - dist * 2.5))) {
                    // Push is the unit direction away from the burst, scaled by 0.8, plus 0.5
                    // upward; a victim exactly at the burst point gets only the upward part.
                    class_243 push = victim.method_19538().method_1020(at).method_1029().method_1021(0.8)
                            .method_1031(0, 0.5, 0);
                    victim.method_5762(push.field_1352, push.field_1351, push.field_1350);
                    victim.field_6037 = true;
                }
            }
            world.method_14199(class_2398.field_11236, at.field_1352, at.field_1351 + 0.5, at.field_1350, 2, 0.6, 0.3, 0.6, 0);
            world.method_14199(class_2398.field_11207, at.field_1352, at.field_1351 + 0.2, at.field_1350, 16, 1, 0.1, 1, 0.05);
            BossFxPayload.send(world, BossFxPayload.RING, at, 5.0f, 12);
            BossFxPayload.send(world, BossFxPayload.SHAKE, at, 0.6f, 8);
            world.method_43128(null, at.field_1352, at.field_1351, at.field_1350, ModSounds.ECLIPSED_STRIKE,
                    class_3419.field_15251, 2.0f, 0.8f);
        } else {
            world.method_14199(kind == Kind.VOID ? class_2398.field_11233 : class_2398.field_11207,
                    at.field_1352, at.field_1351, at.field_1350, 6, 0.15, 0.15, 0.15, 0.03);
            world.method_43128(null, at.field_1352, at.field_1351, at.field_1350, ModSounds.STARBOLT_HIT,
                    class_3419.field_15251, 0.8f, 1.0f + field_5974.method_43057() * 0.3f);
        }
        method_31472();
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    @Override
    public boolean method_5640(double distance) {
        // distance arrives squared, so this allows rendering out to 128 blocks.
        return distance < 128 * 128;
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10567("Kind", field_6011.method_12789(KIND));
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_6011.method_12778(KIND, nbt.method_10571("Kind"));
    }
}
