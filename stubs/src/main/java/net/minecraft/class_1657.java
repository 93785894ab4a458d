// Stand-in for Minecraft's PlayerEntity (net.minecraft.entity.player.PlayerEntity), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A player: inventory, abilities, cooldowns, experience, stats, messages; attacks and uses items like the game. */
public abstract class class_1657 extends class_1309 {
    private final String name;
    protected final class_1661 field_7514 = new class_1661(this);
    protected final class_1656 field_7503 = new class_1656();
    private final class_1796 itemCooldownManager = new class_1796();
    public int field_7520, field_7495;
    public float field_7510;
    protected int field_6273 = 100;
    /** messages sent to this player (chat and action bar), and the stat counts (host records) */
    public final List<class_2561> messages = new ArrayList<>(), overlayMessages = new ArrayList<>();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    /** sounds played to this player only (host record) */
    public final List<class_3414> soundsHeard = new ArrayList<>();

    public class_1657(class_1937 world, class_2338 pos, float yaw, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0f);
        // The UUID comes from the name by the offline-mode rule here, while the game takes it from
        // the player's profile.
        this.uuid = java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static class_5132.class_5133 method_26956() {
        return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1)
                .method_26867(class_5134.field_23723).method_26867(class_5134.field_47758).method_26867(class_5134.field_47759);
    }

    public String getNameString() { return name; }
    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return field_7514; }
    public class_1656 method_31549() { return field_7503; }
    public class_1796 method_7357() { return itemCooldownManager; }
    public boolean method_7337() { return field_7503.field_7477; }
    /**
     * The player is never a spectator here, while the game decides this by game mode.
     */
    @Override public boolean method_7325() { return false; }
    public boolean method_49108() { return !field_7503.field_7480; }
    /**
     * The game also skips drowning, fall, fire and freeze damage when their game rules are off,
     * but no rule checks are made here.
     */
    @Override public boolean method_5679(class_1282 source) {
        return super.method_5679(source) || field_7503.field_7480 && !source.method_48789(class_8103.field_42242);
    }

    @Override public void method_5773() {
        super.method_5773();
        field_6273++;
        itemCooldownManager.method_7903();
    }
    @Override public void method_6007() {
        super.method_6007();
        if (!method_29504()) field_7514.method_7381();
    }
    @Override protected void method_6108() { field_6213++; }

    // equipment lives in the inventory
    @Override public class_1799 method_6118(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_7514.method_7391();
            case field_6171 -> field_7514.field_7544.get(0);
            case field_6166, field_6172, field_6174, field_6169 -> field_7514.field_7548.get(slot.method_5927());
            default -> class_1799.field_8037;
        };
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        switch (slot) {
            case field_6173 -> field_7514.field_7547.set(field_7514.field_7545, stack);
            case field_6171 -> field_7514.field_7544.set(0, stack);
            case field_6166, field_6172, field_6174, field_6169 -> field_7514.field_7548.set(slot.method_5927(), stack);
            default -> { }
        }
    }

    public float method_7279() { return (float) (20.0 / method_45325(class_5134.field_23723)); }
    public float method_7261(float baseTime) { return Math.max(0.0f, Math.min(1.0f, (field_6273 + baseTime) / method_7279())); }
    public void method_7350() { field_6273 = 0; }
    /** attack: attack damage (scaled by the attack cooldown, plus enchantments) as a player attack, knockback, then the weapon's postHit. */
    public void method_7324(class_1297 target) {
        if (!target.method_5732()) return;
        updateEquipmentModifiers();
        class_1799 weapon = method_6047();
        class_1282 source = method_48923().method_48802(this);
        float base = (float) method_45325(class_5134.field_23721);
        float bonus = method_37908() instanceof class_3218 sw ? class_1890.method_60120(sw, weapon, target, source, base) - base : 0.0f;
        float charge = method_7261(0.5f);
        // Critical hits and sweeping attacks are left out here, unlike the game, so the damage is
        // always this base formula.
        float damage = base * (0.2f + charge * charge * 0.8f) + bonus * charge;
        method_7350();
        if (damage <= 0) return;
        boolean hit = target.method_5643(source, damage);
        if (!hit) return;
        if (target instanceof class_1309 living) {
            float kb = (float) method_45325(class_5134.field_23722) + (method_5624() && charge > 0.9f ? 1.0f : 0.0f);
            if (kb > 0) living.method_6005(kb * 0.5, Math.sin(method_36454() * Math.PI / 180), -Math.cos(method_36454() * Math.PI / 180));
        }
        method_6114(target);
        if (method_37908() instanceof class_3218 sw) class_1890.method_60619(sw, target, source, weapon);
        if (target instanceof class_1309 living && !weapon.method_7960()) weapon.method_7909().method_7873(weapon, living, this);
    }
    /**
     * This is always false here, so the sprint knockback bonus above never applies, while the game
     * reads the entity's sprinting flag.
     */
    public boolean method_5624() { return false; }

    // shields
    @Override protected void method_6056(float amount) {
        if (amount >= 3.0f && field_6277.method_31574(class_1802.field_8255)) {
            field_6277.method_7970(1 + (int) Math.floor(amount), this, method_56079(method_6058()));
            if (field_6277.method_7960()) method_6021();
        }
    }
    @Override protected void takeShieldHit(class_1309 attacker) {
        if (attacker.method_6047().method_7909() instanceof class_1743) method_7284();
    }
    public void method_7284() {
        method_7357().method_7906(class_1802.field_8255, 100);
        method_6021();
        method_37908().method_8421(this, (byte) 30);
    }
    /** isUsingSpyglass: a spyglass in use */
    public boolean method_31550() { return method_6115() && method_6030().method_31574(class_1802.field_27070); }

    // records and rewards
    public void method_7353(class_2561 message, boolean overlay) { (overlay ? overlayMessages : messages).add(message); }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { soundsHeard.add(sound); }
    public void method_7259(class_3445<?> stat) { method_7342(stat, 1); }
    public void method_7342(class_3445<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }
    public void method_7316(int levels) {
        field_7520 = Math.max(0, field_7520 + levels);
        if (field_7520 == 0) { field_7510 = 0; field_7495 = 0; }
    }
    public boolean method_7270(class_1799 stack) { return field_7514.method_7394(stack); }
    /** dropItem: an item entity thrown from the eyes along the look. */
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // The retainOwnership argument is ignored and no pickup delay is set here, while the game
        // records the thrower when asked and sets a 40-tick pickup delay.
        if (stack.method_7960() || method_37908().method_8608()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        item.method_18799(method_5720().method_1021(0.3));
        method_37908().method_8649(item);
        return item;
    }
}
