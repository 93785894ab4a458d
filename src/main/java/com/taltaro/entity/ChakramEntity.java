/*
 * Implements a thrown projectile with two phases, held in the tracked RETURNING flag. While
 * outbound, it raycasts for hits each tick. On the server, an entity hit deals
 * enchantment-adjusted damage, wears the stack at most once per throw and spends one bounce. The
 * chakram then either redirects toward the nearest visible enemy near the victim or starts the
 * return. A block hit, or more than MAX_OUTBOUND_TICKS of outward flight, also starts the return.
 * While returning, it passes through blocks and homes on the owner, handing the carried stack back
 * on arrival or dropping it when the owner is gone.
 */
package com.taltaro.entity;

import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.item.ModItems;
import com.taltaro.item.custom.StarshardChakramItem;
import com.taltaro.sound.ModSounds;

import it.unimi.dsi.fastutil.ints.IntOpenHashSet;
import it.unimi.dsi.fastutil.ints.IntSet;

import java.util.Comparator;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The thrown starshard chakram. Geo-model entity that spins in flight, ricochets
 * toward the nearest visible enemy within range while bounces remain, and flies
 * back to its owner once they run out, it hits a block, or it has flown outward
 * too long. Ricochet adds bounces; Starbound speeds up the return.
 */
public class ChakramEntity extends class_1676 implements GeoEntity {

    /**
     * Synced so that clients also switch to tickReturn. startReturning is called only from
     * server-side branches and from NBT loading, so clients learn of the return through this
     * value.
     */
    private static final class_2940<Boolean> RETURNING =
            class_2945.method_12791(ChakramEntity.class, class_2943.field_13323);

    /**
     * Looped by the single "main" controller for as long as the entity exists.
     */
    private static final RawAnimation SPIN =
            RawAnimation.begin().thenLoop("animation.starshard_chakram.spin");

    /**
     * Each entity hit spends one bounce. With the base of 3, the chakram hits at most three
     * entities before returning; Ricochet level 2 raises that to five.
     */
    private static final int BASE_BOUNCES = 3;
    /**
     * Starting damage handed to the enchantment damage calculation when an entity is hit.
     */
    private static final float BASE_DAMAGE = 8.0F;
    /**
     * Ricochet speed in blocks per tick, applied after the velocity is aimed at the next target.
     */
    private static final double SPEED = 1.6;
    /** An open-sky throw gives up and comes home rather than flying forever. */
    private static final int MAX_OUTBOUND_TICKS = 25;
    /** Radius searched around the last target for the next ricochet target. */
    private static final double SEEK_RANGE = 10.0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Ids of entities already hit this flight. Both the collision filter and the ricochet search
     * consult it, and it is never cleared.
     */
    private final IntSet hitEntities = new IntOpenHashSet();

    /**
     * Replaced by the thrown stack or a saved one. This default only remains for an entity made by
     * the type-only constructor and loaded without an Item entry.
     */
    private class_1799 stack = new class_1799(ModItems.STARSHARD_CHAKRAM);
    private int bouncesLeft = BASE_BOUNCES;
    /**
     * Counts server ticks of outward flight and is reset on every ricochet.
     */
    private int outboundTicks;
    /**
     * Guards the single wear per throw.
     */
    private boolean damagedStack;

    public ChakramEntity(class_1299<? extends ChakramEntity> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Starts at the owner's x and z, 0.2 below eye height. The Ricochet level is read once here,
     * so the bounce budget is fixed for the whole throw.
     */
    public ChakramEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        this(ModEntities.STARSHARD_CHAKRAM, world);
        method_7432(owner);
        method_5814(owner.method_23317(), owner.method_23320() - 0.2, owner.method_23321());
        this.stack = stack;
        this.bouncesLeft = BASE_BOUNCES + ModEnchantments.level(world, ModEnchantments.RICOCHET, stack);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(RETURNING, false);
    }

    public boolean isReturning() {
        return field_6011.method_12789(RETURNING);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_1937 world = method_37908();

        if (world.method_8608()) {
            // Client-side trail at the previous position.
            world.method_8406(class_2398.field_11207, field_6014, field_6036 + 0.1, field_5969, 0.0, 0.0, 0.0);
        }

        // The returning flight skips hit detection entirely, so a chakram on its way home damages
        // nothing.
        if (isReturning()) {
            tickReturn();
            return;
        }

        // Raycasts along the current motion, filtered by method_26958, so entities already hit are
        // passed through. Any real hit is handed to method_7488.
        class_239 hit = class_1675.method_49997(this, this::method_26958);
        if (hit.method_17783() != class_239.class_240.field_1333) {
            method_7488(hit);
        }

        // Rechecked because the hit may have discarded the chakram or started the return. In
        // either case it must not also take an outward step this tick.
        if (!method_31481() && !isReturning()) {
            class_243 v = method_18798();
            method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
            // Only the server counts these ticks. At the ricochet SPEED of 1.6, 25 ticks is about
            // 40 blocks of straight flight before it turns back.
            if (!world.method_8608() && ++outboundTicks > MAX_OUTBOUND_TICKS) {
                startReturning();
            }
        }
    }

    /** never the same creature twice in one flight */
    @Override
    protected boolean method_26958(class_1297 entity) {
        return super.method_26958(entity) && !hitEntities.contains(entity.method_5628());
    }

    @Override
    protected void method_7454(class_3966 result) {
        // Hits are resolved only on the server.
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        class_1297 target = result.method_17782();
        // The add doubles as the duplicate check: it returns false for an id already present,
        // which ends the handling before any damage.
        if (target == method_24921() || !hitEntities.add(target.method_5628())) {
            return;
        }

        class_1282 source = method_48923().method_48811(this, method_24921());
        // BASE_DAMAGE is passed through class_1890.method_60120 along with this stack, target and
        // source. method_60619 runs only after the damage succeeded.
        float damage = class_1890.method_60120(world, stack, target, source, BASE_DAMAGE);
        if (target.method_5643(source, damage)) {
            class_1890.method_60619(world, target, source, stack);
            // Wear requires a class_3222 owner; a chakram thrown by any other owner never takes
            // wear.
            if (!damagedStack && method_24921() instanceof class_3222 player) {
                // Wear the item at most once per throw.
                damagedStack = true;
                stack.method_7956(1, world, player, item -> {});
            }
        }
        // The sound plays even when the damage call failed, and the bounce below is still spent in
        // that case.
        play(ModSounds.CHAKRAM_HIT);

        // Checked after the wear, so a break is caught on the same hit that caused it.
        if (stack.method_7960()) {
            // The item broke; nothing left to fly or to return.
            method_31472();
            return;
        }
        // Pre-decrement: with 1 bounce left, the count drops to 0 and the chakram returns without
        // searching.
        if (--bouncesLeft > 0) {
            class_1309 next = findNextTarget(world, target);
            if (next != null) {
                // Aims from the current position at the target's box centre, normalised and scaled
                // to SPEED.
                class_243 toward = next.method_5829().method_1005().method_1020(method_19538()).method_1029();
                method_18799(toward.method_1021(SPEED));
                outboundTicks = 0; // it found a fresh target -> it gets a fresh leash
                play(ModSounds.CHAKRAM_RICOCHET);
                return;
            }
        }
        // Reached when the bounces run out or no visible enemy is found.
        startReturning();
    }

    @Override
    protected void method_24920(class_3965 result) {
        // The superclass handling runs first; then, on the server, the chakram heads home instead
        // of staying at the block.
        super.method_24920(result);
        if (!method_37908().method_8608()) {
            play(ModSounds.CHAKRAM_RICOCHET);
            startReturning();
        }
    }

    /**
     * Searches a box around the last victim, grown by SEEK_RANGE on every side. It keeps living,
     * non-owner enemies not yet hit whose box centre a block raycast from the chakram reaches
     * without a hit. It returns the one with the smallest squared distance to the chakram, or null
     * if none qualifies.
     */
    private class_1309 findNextTarget(class_3218 world, class_1297 from) {
        class_1297 owner = method_24921();
        return world.method_8390(class_1309.class, from.method_5829().method_1014(SEEK_RANGE),
                        e -> e.method_5805() && e != owner && !hitEntities.contains(e.method_5628()) && isEnemy(e, owner)
                                // the ricochet must be able to see what it burst toward
                                && world.method_17742(new class_3959(method_19538(),
                                e.method_5829().method_1005(), class_3959.class_3960.field_17558,
                                class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333)
                .stream().min(Comparator.comparingDouble(this::method_5858)).orElse(null);
    }

    /**
     * True for any class_1569 instance, or for a class_1308 whose method_5968 returns the owner.
     * With a null owner, a class_1308 whose method_5968 also returns null counts as an enemy.
     */
    private static boolean isEnemy(class_1309 entity, class_1297 owner) {
        return entity instanceof class_1569
                || (entity instanceof class_1308 mob && mob.method_5968() == owner);
    }

    /**
     * Sets the synced flag and field_5960. tickReturn sets field_5960 again every tick, which
     * covers instances that only saw the flag change.
     */
    private void startReturning() {
        this.field_6011.method_12778(RETURNING, true);
        this.field_5960 = true;
    }

    private void tickReturn() {
        this.field_5960 = true; // the return flight passes through blocks
        class_1297 owner = method_24921();
        class_1937 world = method_37908();

        // Gives up if the owner is missing, dead or in another world, or once the entity's age
        // passes 600 ticks. That age is counted from the throw, not from the start of the return.
        if (owner == null || !owner.method_5805() || owner.method_37908() != world || field_6012 > 600) {
            if (!world.method_8608()) {
                // No one to return to: drop the item where the chakram is.
                method_5775(stack);
                method_31472();
            }
            return;
        }

        // Homes on a point 0.4 below the owner's eyes. Within 1.3 blocks of it, the server hands
        // the item back, while clients simply stop moving.
        class_243 target = owner.method_33571().method_1031(0.0, -0.4, 0.0);
        class_243 delta = target.method_1020(method_19538());
        if (delta.method_1033() < 1.3) {
            if (world instanceof class_3218 serverWorld) {
                giveBack(serverWorld, owner);
            }
            return;
        }
        // Return speed grows with Starbound: level 0 gives 1.1 and level 3 gives 1.1 + 1.05 = 2.15
        // blocks per tick. Capping the step at the remaining distance makes it land on the target
        // point instead of overshooting.
        double speed = 1.1 + 0.35 * ModEnchantments.level(world, ModEnchantments.STARBOUND, stack);
        method_18799(delta.method_1029().method_1021(Math.min(speed, delta.method_1033())));
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
    }

    /**
     * Player owners get the stack put into their inventory, or dropped at their feet, and see the
     * catch animation. Other owners get the stack dropped where the chakram is. Every path plays
     * the catch sound and discards the entity.
     */
    private void giveBack(class_3218 world, class_1297 owner) {
        if (owner instanceof class_1657 player) {
            // The animation id is taken from the stack before the stack goes to the inventory,
            // then used for the catch animation.
            long animId = GeoItem.getOrAssignId(stack, world);
            // In creative mode a stack already in the inventory is not handed back again.
            boolean creativeDuplicate = player.method_31549().field_7477
                    && player.method_31548().method_7379(stack);
            if (!creativeDuplicate && !player.method_31548().method_7394(stack)) {
                // Full inventory: drop at the player's feet rather than losing it.
                player.method_7328(stack, false);
            }
            if (ModItems.STARSHARD_CHAKRAM instanceof StarshardChakramItem item) {
                item.triggerAnim(player, animId, "main", "catch");
            }
        } else {
            method_5775(stack);
        }
        play(ModSounds.CHAKRAM_CATCH);
        method_31472();
    }

    /**
     * Pitch varies randomly between 0.9 and 1.1, at the chakram's position.
     */
    private void play(class_3414 sound) {
        method_37908().method_43128(null, method_23317(), method_23318(), method_23321(), sound,
                class_3419.field_15248, 1.0F, 0.9F + field_5974.method_43057() * 0.2F);
    }

    @Override
    public boolean method_5740() {
        return true;
    }

    /**
     * An empty stack is not written. outboundTicks, damagedStack and the hit id set are not saved
     * either, so after a reload they start at zero, false and empty.
     */
    @Override
    protected void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (!stack.method_7960()) {
            nbt.method_10566("Item", this.stack.method_57358(method_56673()));
        }
        nbt.method_10569("Bounces", this.bouncesLeft);
        nbt.method_10556("Returning", this.isReturning());
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A stack that fails to parse keeps the current one. RETURNING is restored through
        // startReturning so that field_5960 is set along with it.
        if (nbt.method_10545("Item")) {
            stack = class_1799.method_57360(method_56673(), nbt.method_10580("Item")).orElse(stack);
        }
        this.bouncesLeft = nbt.method_10550("Bounces");
        if (nbt.method_10577("Returning")) {
            startReturning();
        }
    }

    /**
     * One controller, named "main", with no transition time, always looping SPIN.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 0, state -> state.setAndContinue(SPIN)));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
