/*
 * Implements a projectile that moves by its velocity each tick. On the server, it damages each
 * living entity inside a box swept along its motion, using the struck id set to skip entities hit
 * in earlier ticks. Two tracked values, the eclipse flag and the roll, are synced to clients. The
 * eclipse flag widens the cut, lengthens the lifetime, strengthens knockback and adds status
 * effects, while clients use it only to choose particles. The server ends the slash when its age
 * reaches lifetime() or its block position has a collision shape.
 */
package com.taltaro.entity;

import com.taltaro.damage.ModDamageTypes;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1531;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

/**
 * A horizontal starlight slash. It travels straight and cuts every living entity
 * it passes through exactly once (the struck set stops repeated hits across ticks).
 */
public class ArcSlashEntity extends class_1676 {

    /**
     * These values are tracked so that clients, which never run cut, still know the variant for
     * their particles. Roll is stored and synced but only exposed through roll() here.
     */
    private static final class_2940<Boolean> ECLIPSE =
            class_2945.method_12791(ArcSlashEntity.class, class_2943.field_13323);
    private static final class_2940<Float> ROLL =
            class_2945.method_12791(ArcSlashEntity.class, class_2943.field_13320);

    /**
     * Lifetimes are measured in ticks of age. At 1.6 blocks per tick, a normal slash covers
     * roughly 16 × 1.6 = 25.6 blocks; an eclipse slash at 1.3 covers 22 × 1.3 = 28.6.
     */
    public static final int LIFE = 16;
    public static final int ECLIPSE_LIFE = 22;

    /**
     * Holds the ids of entities already cut. It is never cleared, so a target that stays in the
     * box for several ticks takes damage only on the first.
     */
    private final IntSet struck = new IntOpenHashSet();
    /**
     * Default for slashes made by the type-only constructor; the owner constructor and NBT loading
     * overwrite it.
     */
    private float damage = 8.0F;

    public ArcSlashEntity(class_1299<? extends ArcSlashEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * The owner is stored before the tracked values are set. The velocity is the unit look vector
     * scaled by 1.3 for eclipse and 1.6 otherwise, so the eclipse slash is slower but lives
     * longer.
     */
    public ArcSlashEntity(class_1937 world, class_1309 owner, boolean eclipse, float roll, float damage) {
        this(ModEntities.ARC_SLASH, world);
        method_7432(owner);
        field_6011.method_12778(ECLIPSE, eclipse);
        field_6011.method_12778(ROLL, roll);
        this.damage = damage;
        class_243 look = owner.method_5720();
        // Start slightly in front of and below the owner's eyes.
        method_33574(owner.method_33571().method_1019(look.method_1021(0.8)).method_1031(0.0, -0.25, 0.0));
        method_18799(look.method_1021(eclipse ? 1.3 : 1.6));
        method_36456(owner.method_36454());
        method_36457(owner.method_36455());
    }

    /**
     * Registers both tracked values with defaults; the constructor and method_5749 overwrite them
     * afterwards.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(ECLIPSE, false);
        builder.method_56912(ROLL, 0.0F);
    }

    public boolean isEclipse() {
        return field_6011.method_12789(ECLIPSE);
    }

    public float roll() {
        return field_6011.method_12789(ROLL);
    }

    public int lifetime() {
        return isEclipse() ? ECLIPSE_LIFE : LIFE;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_37908();
        class_243 v = method_18798();
        // The client branch only spawns particles, while the server branch does all damage and
        // removal. Both sides then move the entity by the same velocity.
        if (world.method_8608()) {
            double width = isEclipse() ? 2.6 : 1.4;
            // Rotating the horizontal velocity (x, z) to (-z, x) gives a vector at right angles to
            // it; for example, velocity (1, 0, 0) gives side (0, 0, 1). Particles therefore spread
            // across the slash rather than along its path.
            class_243 side = new class_243(-v.field_1350, 0.0, v.field_1352).method_1029();
            for (int i = 0; i < (isEclipse() ? 4 : 2); i++) {
                // The random offset lies in [-width, width). With width 1.4, a random draw of 0.75
                // gives (0.25) × 2 × 1.4 = 0.7 blocks to one side.
                class_243 p = method_19538().method_1019(side.method_1021((field_5974.method_43058() - 0.5) * 2.0 * width));
                // Eclipse slashes spawn four particles a tick, each choosing at random between a
                // vanilla particle and STAR_MOTE. Normal slashes spawn two STAR_MOTE.
                world.method_8406(isEclipse() && field_5974.method_43056() ? class_2398.field_27783 : ModParticles.STAR_MOTE,
                        p.field_1352, p.field_1351, p.field_1350, v.field_1352 * 0.1, 0.01, v.field_1350 * 0.1);
            }
        } else if (world instanceof class_3218 serverWorld) {
            // Damage is applied before the end check, so the slash still cuts in its final tick
            // and in the tick it reaches a wall.
            cut(serverWorld, v);
            if (field_6012 >= lifetime() || hitsWall(world)) {
                serverWorld.method_14199(class_2398.field_11207, method_23317(), method_23318(), method_23321(),
                        8, 0.4, 0.2, 0.4, 0.05);
                // Returns right after discarding so that a removed slash is not moved.
                this.method_31472();
                return;
            }
        }
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
    }

    /**
     * True when the block at the slash's current block position has a non-empty collision shape.
     * Only that one block is checked each tick.
     */
    private boolean hitsWall(class_1937 world) {
        class_2338 pos = method_24515();
        return !world.method_8320(pos).method_26220(world, pos).method_1110();
    }

    /**
     * Stretching the bounding box by the velocity covers the whole step about to be taken, so a
     * fast slash does not skip entities between positions. The box is then grown by width sideways
     * and by 0.7 or 1.2 vertically.
     */
    private void cut(class_3218 world, class_243 v) {
        double width = isEclipse() ? 2.8 : 1.6;
        class_238 swept = method_5829().method_18804(v).method_1009(width, isEclipse() ? 1.2 : 0.7, width);
        class_1297 owner = method_24921();
        // Skips the owner, dead entities, entities failing method_5732, class_1531 instances whose
        // method_6912 returns true, and ids already struck.
        for (class_1309 target : world.method_8390(class_1309.class, swept,
                e -> e != owner && e.method_5805() && e.method_5732()
                        && !(e instanceof class_1531 stand && stand.method_6912())
                        && !struck.contains(e.method_5628()))) {
            // The id is recorded before the damage call, so an entity that refuses the damage is
            // not tried again on later ticks.
            struck.add(target.method_5628());
            // With no owner, the slash itself is used as the damage source's entity. Knockback,
            // effects, particles and sound follow only when the damage call reports success.
            if (target.method_5643(ModDamageTypes.starlight(world, owner != null ? owner : this), damage)) {
                // Knockback strength is 0.8 for eclipse and 0.4 otherwise, with the horizontal
                // direction taken from the negated velocity components.
                target.method_6005(isEclipse() ? 0.8 : 0.4, -v.field_1352, -v.field_1350);
                if (isEclipse()) {
                    // The Eclipse cut also applies two status effects.
                    target.method_6092(new class_1293(class_1294.field_38092, 60, 0));
                    target.method_6092(new class_1293(class_1294.field_5909, 40, 1));
                }
                world.method_14199(class_2398.field_11205, target.method_23317(), target.method_23323(0.5),
                        target.method_23321(), 10, 0.3, 0.3, 0.3, 0.3);
                world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                        ModSounds.ARC_HIT, class_3419.field_15248, 0.8F, 1.2F);
            }
        }
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    /**
     * Compares the squared distance against 96 × 96 = 9216, so the slash renders within 96 blocks
     * without taking a square root.
     */
    @Override
    public boolean method_5640(double distance) {
        return distance < 96.0 * 96.0;
    }

    /**
     * Only the eclipse flag, roll and damage are saved, so after a reload the struck set starts
     * empty.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("Eclipse", isEclipse());
        nbt.method_10548("Roll", roll());
        nbt.method_10548("Damage", damage);
    }

    /**
     * Restores the flag and roll through the data tracker so clients receive them, and reads the
     * damage back into the field.
     */
    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        field_6011.method_12778(ECLIPSE, nbt.method_10577("Eclipse"));
        field_6011.method_12778(ROLL, nbt.method_10583("Roll"));
        damage = nbt.method_10583("Damage");
    }
}
