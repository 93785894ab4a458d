// Stand-in for Minecraft's LivingEntity (net.minecraft.entity.LivingEntity), not available here.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** Health, damage and death, status effects, attributes, equipment, item use, knockback, blocking. */
public abstract class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final EnumMap<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class), lastEquipment = new EnumMap<>(class_1304.class);
    private float health;
    protected boolean dead;
    protected int itemUseTimeLeft;
    protected class_1268 activeHand = class_1268.field_5808;
    protected float lastDamageTaken;
    protected class_1657 attackingPlayer;
    protected int playerHitTimer;
    private class_1309 attacker;
    private int lastAttackedTime;
    private class_1309 attacking;
    public boolean handSwinging;
    public int handSwingTicks;
    public final class_8080 field_42108 = new class_8080();
    public int field_6213, field_6235, field_6254, field_6008;
    public float field_6283, field_6220, field_6241, field_6259;
    protected class_1799 field_6277 = class_1799.field_8037;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = method_6063();
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725)
                .method_26867(class_5134.field_47760).method_26867(class_5134.field_47761).method_26867(class_5134.field_49077)
                .method_26867(class_5134.field_49079);
    }

    /**
     * No tracked data is registered here, so health lives in a plain field and never syncs to
     * clients; Minecraft tracks health here.
     */
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override public void method_5652(class_2487 nbt) {
        nbt.method_10548("Health", health);
        nbt.method_10569("HurtTime", field_6235);
        nbt.method_10569("DeathTime", field_6213);
    }
    @Override public void method_5749(class_2487 nbt) {
        if (nbt.method_10545("Health")) health = nbt.method_10583("Health");
        field_6235 = nbt.method_10550("HurtTime");
        field_6213 = nbt.method_10550("DeathTime");
    }

    /** setHeadYaw, setBodyYaw */
    @Override public void method_5847(float headYaw) { field_6241 = headYaw; }
    @Override public void method_5636(float bodyYaw) { field_6283 = bodyYaw; }

    // ---- tick ----
    @Override public void method_5773() {
        super.method_5773();
        if (!method_37908().method_8608()) updateEquipmentModifiers();
        tickActiveItemStack();
        method_6007();
    }
    @Override public void method_5670() {
        super.method_5670();
        field_6220 = field_6283; field_6259 = field_6241;
        if (method_29504() && !method_37908().method_8608()) method_6108();
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
        if (playerHitTimer > 0 && --playerHitTimer == 0) attackingPlayer = null;
        if (handSwinging && ++handSwingTicks >= 6) { handSwinging = false; handSwingTicks = 0; }
        tickStatusEffects();
    }
    /** tickMovement: server AI, then velocity with drag and gravity (no collision engine). */
    public void method_6007() {
        if (!method_37908().method_8608() && !method_29504()) tickNewAi();
        if (method_29504() || this instanceof class_1657) return;
        class_243 v = method_18798();
        // When all three components are under 0.003 on the ground, the whole move is skipped for
        // this tick; Minecraft instead zeroes each tiny component and still moves.
        if (Math.abs(v.field_1352) < 0.003 && Math.abs(v.field_1351) < 0.003 && Math.abs(v.field_1350) < 0.003 && method_24828()) return;
        double vy = v.field_1351;
        moveByVelocity();
        if (vy < 0 && !field_5960) field_6017 -= (float) vy;
        if (method_24828() && field_6017 > 0) {
            method_5747(field_6017, 1.0f, method_48923().method_48827());
            field_6017 = 0;
        }
        v = method_18798();
        double gravity = method_5740() || method_24828() ? 0 : 0.08;
        // Horizontal drag is always 0.91, so block slipperiness is ignored; in Minecraft ground
        // drag is slipperiness times 0.91, which is 0.546 on most blocks.
        method_18800(v.field_1352 * 0.91, (v.field_1351 - gravity) * 0.98, v.field_1350 * 0.91);
    }
    /** tickNewAi: nothing for plain living entities; mobs run their goals. */
    protected void tickNewAi() {}
    protected void method_6108() {
        if (++field_6213 >= 20 && !method_31481()) {
            method_37908().method_8421(this, (byte) 60);
            method_5650(class_5529.field_26998);
        }
    }

    // ---- health, damage, death ----
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return !method_31481() && health > 0; }
    @Override public boolean method_5732() { return true; }
    @Override public boolean method_5863() { return !method_31481(); }
    /** getAttacker / setAttacker (last entity that hurt this one, for revenge) */
    public class_1309 method_6065() { return attacker; }
    public void method_6015(class_1309 attacker) { this.attacker = attacker; this.lastAttackedTime = field_6012; }
    public int method_6117() { return lastAttackedTime; }
    public void method_6114(class_1297 target) { if (target instanceof class_1309 l) attacking = l; }

    @Override public boolean method_5643(class_1282 source, float amount) {
        class_1937 world = method_37908();
        if (method_5679(source) || world.method_8608() || method_29504()) return false;
        float base = amount;
        boolean blocked = false;
        if (amount > 0 && blockedByShield(source)) {
            method_6056(amount);
            amount = 0;
            blocked = true;
            if (source.method_5526() instanceof class_1309 attackerLiving) takeShieldHit(attackerLiving);
        }
        field_42108.method_48567(1.5f);
        boolean fresh = true;
        float taken;
        // Every damage source is held back during the cooldown; Minecraft lets types in the
        // bypasses_cooldown tag skip it.
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            taken = applyDamage(source, amount - lastDamageTaken);
            lastDamageTaken = amount;
            fresh = false;
        } else {
            lastDamageTaken = amount;
            field_6008 = 20;
            taken = applyDamage(source, amount);
            field_6254 = 10;
            field_6235 = 10;
        }
        class_1297 attackerEntity = source.method_5529();
        if (attackerEntity instanceof class_1309 living) method_6015(living);
        if (attackerEntity instanceof class_1657 player) { playerHitTimer = 100; attackingPlayer = player; }
        if (fresh && !blocked) {
            world.method_8421(this, (byte) 2);
            class_1297 pusher = source.method_5526();
            if (pusher != null) {
                double dx = pusher.method_23317() - method_23317(), dz = pusher.method_23321() - method_23321();
                method_6005(0.4, dx, dz);
            }
        }
        if (method_29504()) {
            class_3414 death = method_6002();
            if (death != null) method_5783(death, method_6107(), 1.0f);
            method_6078(source);
        } else if (fresh) {
            class_3414 hurt = method_6011(source);
            if (hurt != null) method_5783(hurt, method_6107(), 1.0f);
        }
        ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, base, taken, blocked);
        return !blocked;
    }
    /** applyDamage: armor, resistance, then health. Returns the damage taken. */
    protected float applyDamage(class_1282 source, float amount) {
        // Unlike Minecraft, no protection enchantments, absorption hearts, armour wear or
        // bypasses_armor tag apply; only armour, toughness and Resistance reduce the amount.
        if (amount <= 0) return 0;
        float armor = (float) method_45325(class_5134.field_23724), toughness = (float) method_45325(class_5134.field_23725);
        float f = 2.0f + toughness / 4.0f;
        float g = Math.max(armor - amount / f, armor * 0.2f);
        amount *= 1.0f - Math.min(g, 20.0f) / 25.0f;
        class_1293 resistance = activeStatusEffects.get(class_1294.field_5907);
        if (resistance != null) amount = Math.max(amount * (25 - (resistance.method_5578() + 1) * 5) / 25.0f, 0);
        if (amount > 0) method_6033(method_6032() - amount);
        return amount;
    }
    /** blockedByShield: blocking and the hit comes from in front. */
    protected boolean blockedByShield(class_1282 source) {
        // No bypasses_shield tag is checked here, and a hit with no direct source entity is never
        // blocked; Minecraft uses the source's position, which may exist without an entity.
        if (!method_6039()) return false;
        class_243 from = source.method_5526() != null ? source.method_5526().method_19538() : null;
        if (from == null) return false;
        class_243 look = method_5631(0.0f, field_6241);
        class_243 toMe = method_19538().method_1020(from);
        toMe = new class_243(toMe.field_1352, 0, toMe.field_1350).method_1029();
        return toMe.method_1026(look) < 0;
    }
    /**
     * Empty here, whereas Minecraft's LivingEntity knocks the attacker back when a shield takes
     * its hit.
     */
    protected void takeShieldHit(class_1309 attacker) {}
    protected void method_6056(float amount) {}
    public void method_6078(class_1282 source) {
        if (method_31481() || dead) return;
        dead = true;
        if (method_37908() instanceof class_3218 world) {
            method_16080(world, source);
            world.method_8421(this, (byte) 3);
        }
    }
    /** drop: the loot, and the experience when a player hit it in the last 100 ticks. */
    protected void method_16080(class_3218 world, class_1282 source) {
        method_16077(source, playerHitTimer > 0);
        if (playerHitTimer > 0 && experience() > 0) class_1303.method_31493(world, method_19538(), experience());
    }
    int experience() { return 0; }
    /** dropLoot: the stand-in does not evaluate loot tables; it remembers which table would roll. */
    protected void method_16077(class_1282 source, boolean causedByPlayer) { droppedLoot = method_5989(); }
    /** the loot table the last death would have rolled (host record) */
    public class_5321<class_52> droppedLoot;
    public class_5321<class_52> method_5989() { return method_5864().method_16351(); }
    /**
     * Both sounds are null here, so hits and deaths play nothing; Minecraft's LivingEntity
     * defaults to the generic hurt and death sounds.
     */
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
    protected float method_6107() { return 1.0f; }
    public void method_6005(double strength, double x, double z) {
        strength *= 1.0 - method_45325(class_5134.field_23718);
        if (strength <= 0) return;
        field_6037 = true;
        class_243 v = method_18798();
        class_243 dir = new class_243(x, 0, z).method_1029().method_1021(strength);
        method_18800(v.field_1352 / 2 - dir.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2 + strength) : v.field_1351,
                v.field_1350 / 2 - dir.field_1350);
    }
    /** handleFallDamage: safe fall distance and fall damage multiplier attributes. */
    @Override public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) {
        int damage = (int) Math.ceil((fallDistance - method_45325(class_5134.field_49079)) * damageMultiplier * method_45325(class_5134.field_49077));
        if (damage <= 0) return false;
        method_5643(source, damage);
        return true;
    }
    public boolean method_6121(class_1297 target) { method_6114(target); return false; }
    public boolean method_18395(class_1309 target) {
        // No peaceful-difficulty check is made here; Minecraft refuses player targets on peaceful.
        return target.method_5805() && target.method_49108();
    }
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 a = method_33571(), b = entity.method_33571();
        if (b.method_1022(a) > 128.0) return false;
        return method_37908().method_17742(new class_3959(a, b, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this))
                .method_17783() == class_239.class_240.field_1333;
    }
    /** getAttackDistanceScalingFactor: how far away this entity can be noticed (mixin target). */
    public double method_18390(class_1297 observer) {
        double d = 1.0;
        if (method_5715()) d *= 0.8;
        // Invisibility always gives 0.07, as if no armour showed; Minecraft multiplies by 0.7
        // times the visible armour share (at least 0.1) and also halves the factor when the
        // observer's kind of head is worn.
        if (method_5767()) d *= 0.7 * 0.1;
        return d;
    }
    public boolean method_49108() { return true; }
    public boolean method_6109() { return false; }
    public boolean method_6128() { return false; }
    public float method_55693() { return (float) method_45325(class_5134.field_47760); }

    // ---- status effects ----
    protected void tickStatusEffects() {
        var it = activeStatusEffects.values().iterator();
        while (it.hasNext()) {
            class_1293 e = it.next();
            if (!e.tick(this)) {
                it.remove();
                e.method_5579().comp_349().onRemoved(attributes);
            }
        }
    }
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_1293 old = activeStatusEffects.get(effect.method_5579());
        if (old == null) {
            activeStatusEffects.put(effect.method_5579(), effect);
            effect.method_5579().comp_349().onApplied(attributes, effect.method_5578());
            return true;
        }
        if (old.method_5590(effect)) {
            old.method_5579().comp_349().onRemoved(attributes);
            old.method_5579().comp_349().onApplied(attributes, old.method_5578());
            return true;
        }
        return false;
    }
    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return activeStatusEffects.get(effect); }
    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 old = activeStatusEffects.remove(effect);
        if (old != null) effect.comp_349().onRemoved(attributes);
        return old != null;
    }

    // ---- attributes ----
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); }
    public double method_45325(class_6880<class_1320> attribute) { return attributes.method_45327(attribute); }

    // ---- equipment and hands ----
    /** Equipment that changed since last time swaps its attribute modifiers (as sendEquipmentChanges does). */
    protected void updateEquipmentModifiers() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 now = method_6118(slot), before = lastEquipment.getOrDefault(slot, class_1799.field_8037);
            // Changes are found by reference, so an equal stack put in again counts as a change
            // and one changed in place does not; Minecraft compares against stored copies of the
            // last stacks.
            if (now == before) continue;
            before.method_57354(slot, (attribute, m) -> { class_1324 i = method_5996(attribute); if (i != null) i.method_6200(m.comp_2447()); });
            now.method_57354(slot, (attribute, m) -> {
                class_1324 i = method_5996(attribute);
                if (i != null) { i.method_6200(m.comp_2447()); i.method_26835(m); }
            });
            lastEquipment.put(slot, now);
        }
    }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack == null ? class_1799.field_8037 : stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(method_56079(hand)); }
    public void method_6122(class_1268 hand, class_1799 stack) { method_5673(method_56079(hand), stack); }
    public class_1304 method_56079(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; }
    public void method_6104(class_1268 hand) { method_23667(hand, false); }
    public void method_23667(class_1268 hand, boolean fromServerPlayer) {
        handSwinging = true;
        handSwingTicks = 0;
        activeHand = hand;
    }
    /**
     * The swing always lasts 6 ticks here; in Minecraft Haste shortens it and Mining Fatigue
     * lengthens it.
     */
    public float method_6055(float tickDelta) { return handSwinging ? (handSwingTicks + tickDelta) / 6.0f : 0.0f; }

    // ---- item use ----
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        field_6277 = stack;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
        activeHand = hand;
    }
    public class_1799 method_6030() { return field_6277; }
    public boolean method_6115() { return !field_6277.method_7960(); }
    public class_1268 method_6058() { return activeHand; }
    public int method_6048() { return method_6115() ? field_6277.method_7909().method_7881(field_6277, this) - itemUseTimeLeft : 0; }
    /** tickActiveItemStack: usageTick each tick; when its time runs out the item's finishUsing gives the hand's stack. */
    protected void tickActiveItemStack() {
        if (!method_6115()) return;
        class_1799 inHand = method_5998(activeHand);
        if (inHand != field_6277) { method_6021(); return; }
        field_6277.method_7909().method_7852(method_37908(), this, field_6277, itemUseTimeLeft);
        if (--itemUseTimeLeft <= 0 && method_6115()) {
            method_6122(activeHand, field_6277.method_7909().method_7861(field_6277, method_37908(), this));
            method_6021();
        }
    }
    /** stopUsingItem: the item's onStoppedUsing with the time left, then clear. */
    public void method_6075() {
        if (method_6115()) field_6277.method_7909().method_7840(field_6277, method_37908(), this, itemUseTimeLeft);
        method_6021();
    }
    public void method_6021() {
        field_6277 = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }
    /** isBlocking: a BLOCK use action held for 5 ticks or more. */
    public boolean method_6039() {
        if (!method_6115()) return false;
        return field_6277.method_7909().method_7853(field_6277) == class_1839.field_8949 && method_6048() >= 5;
    }
}
