/*
 * Applies full-set armor bonuses from two server hooks: an end-of-tick loop over every online
 * player and an after-damage callback. Each tick, a full Astral Regalia set adds or removes two
 * fall-related attribute modifiers. It may also grant one Slow Falling effect per fall, tracked in
 * a shared set of player UUIDs. When a full-Eclipse player takes damage at or below 30% health, a
 * burst hurts and pushes away nearby hostile or targeting mobs, on a cooldown stored against the
 * Eclipse breastplate item. fullSet decides set membership for both paths.
 */
package com.taltaro.armor;

import com.taltaro.Taltaro;
import com.taltaro.damage.ModDamageTypes;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1569;
import net.minecraft.class_1792;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;

/**
 * Full-set armor bonuses, evaluated every server tick per player. Astral Regalia and Eclipse have
 * bonuses here; Hollowshroud and Lanternbearer have none, though the Lanternbearer chestplate
 * provides a carried light on its own.
 */
public final class SetBonuses {

    /**
     * Fixed modifier ids let toggle find and remove its own modifiers, and stop it from stacking a
     * second copy.
     */
    private static final class_2960 ASTRAL_SAFE_FALL = Taltaro.id("astral_regalia_safe_fall");
    private static final class_2960 ASTRAL_FALL_DAMAGE = Taltaro.id("astral_regalia_fall_damage");

    /**
     * 600 ticks, which is 30 seconds at 20 ticks per second.
     */
    private static final int ECLIPSE_COOLDOWN = 20 * 30;

    private SetBonuses() {
    }

    /** The set when the entity wears a full, matching set, otherwise null. */
    @Nullable
    public static ArmorSet fullSet(class_1309 entity) {
        // For example, an Eclipse helmet with a Hollowshroud chestplate returns null at the chest
        // check. Four Eclipse pieces return ECLIPSE.
        ArmorSet result = null;
        // Checks head, chest, legs and feet in turn. An empty or non-Taltaro piece, or a piece
        // from another set, returns null at once.
        for (class_1304 slot : new class_1304[]{class_1304.field_6169, class_1304.field_6174,
                class_1304.field_6172, class_1304.field_6166}) {
            if (!(entity.method_6118(slot).method_7909() instanceof TaltaroArmorItem armor)) {
                return null;
            }
            if (result != null && armor.getSet() != result) {
                return null;
            }
            result = armor.getSet();
        }
        return result;
    }

    public static boolean has(class_1309 entity, ArmorSet set) {
        // A partial set makes fullSet return null, which never equals a set constant, so this is
        // false.
        return fullSet(entity) == set;
    }

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                tick(player);
            }
        });

        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamage, damageTaken, blocked) -> {
            // Hits that deal no damage after blocking and reductions (damageTaken of 0) do not
            // count.
            if (entity instanceof class_3222 player && damageTaken > 0) {
                tryEclipseBurst(player);
            }
        });
    }

    // Players who already got their float during the current fall.
    private static final Set<UUID> FLOAT_USED = new HashSet<>();

    private static void tick(class_3222 player) {
        boolean astral = has(player, ArmorSet.ASTRAL_REGALIA);

        // Reduced fall damage via attribute modifiers.
        toggle(player, class_5134.field_49079, ASTRAL_SAFE_FALL, 4.0,
                class_1322.class_1323.field_6328, astral);
        toggle(player, class_5134.field_49077, ASTRAL_FALL_DAMAGE, -0.5,
                class_1322.class_1323.field_6331, astral);

        // One short float per fall once falling fast. Slow Falling carries the descent.
        UUID id = player.method_5667();
        // Any of these conditions clears the entry, which re-arms the float for the next fall.
        if (!astral || player.method_24828() || player.method_5799()) {
            FLOAT_USED.remove(id);
        } else if (player.field_6017 > 5.0f && player.method_18798().field_1351 < -0.6
                && !player.method_5715() && !player.method_6128() && FLOAT_USED.add(id)) {
            player.method_6092(new class_1293(class_1294.field_5906, 30, 0, false, false, true));
            class_3218 world = player.method_51469();
            world.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 0.5,
                    player.method_23321(), 16, 0.4, 0.4, 0.4, 0.02);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSounds.ASTRAL_FLOAT, class_3419.field_15248, 0.8f, 1.0f);
        }
    }

    /** Eclipse set burst when hurt at low health, on a chestplate cooldown. */
    private static void tryEclipseBurst(class_3222 player) {
        class_1792 chest = ModItems.ECLIPSE_BREASTPLATE;
        // The breastplate is the cooldown key, so the 30-second wait shows on that item.
        if (!player.method_5805() || !has(player, ArmorSet.ECLIPSE)) {
            return;
        }
        // With max health 20 the threshold is 6. Health 6 triggers the burst and health 6.5 does
        // not.
        if (player.method_6032() > player.method_6063() * 0.3f || player.method_7357().method_7904(chest)) {
            return;
        }

        class_3218 world = player.method_51469();
        // The search box is the player's bounding box grown by 6 on every side. It picks up
        // class_1569 entities and any mob currently targeting this player.
        for (class_1309 enemy : world.method_8390(class_1309.class, player.method_5829().method_1014(6.0),
                e -> e != player && e.method_5805() && (e instanceof class_1569
                        || e instanceof class_1308 mob && mob.method_5968() == player))) {
            // The Y component is zeroed before normalizing, giving a flat unit vector from the
            // player toward the enemy. Negating it for the knockback call pushes the enemy away.
            class_243 away = enemy.method_19538().method_1020(player.method_19538()).method_18805(1, 0, 1)
                    .method_1029();
            enemy.method_5643(ModDamageTypes.starlight(world, player), 4.0f);
            enemy.method_6005(1.8, -away.field_1352, -away.field_1350);
            // Applied for 100 ticks (5 seconds).
            enemy.method_6092(new class_1293(class_1294.field_5912, 100));
        }

        world.method_14199(class_2398.field_17909, player.method_23317(), player.method_23318() + 1.0,
                player.method_23321(), 1, 0, 0, 0, 0);
        // A count of 0 makes each spawn use the offsets as a velocity direction with speed 0.6. 40
        // spawns at 9-degree steps form an outward ring.
        for (int i = 0; i < 40; i++) {
            double angle = 2 * Math.PI * i / 40.0;
            world.method_14199(class_2398.field_11207, player.method_23317(), player.method_23318() + 1.0,
                    player.method_23321(), 0, Math.cos(angle), 0.05, Math.sin(angle), 0.6);
        }
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                ModSounds.ECLIPSE_BURST, class_3419.field_15248, 1.0f, 1.0f);
        // Applied for 60 ticks (3 seconds) at amplifier 1, which is level II.
        player.method_6092(new class_1293(class_1294.field_5907, 60, 1));
        // The cooldown is set only after a successful burst, so the early returns above never
        // start it.
        player.method_7357().method_7906(chest, ECLIPSE_COOLDOWN);
    }

    private static void toggle(class_1309 entity, class_6880<class_1320> attribute, class_2960 id,
            double value, class_1322.class_1323 operation, boolean active) {
        // Entities without this attribute are skipped.
        class_1324 instance = entity.method_5996(attribute);
        if (instance == null) {
            return;
        }
        // Checking presence first means a tick only changes the attribute when the active state
        // flips, and the same id is never added twice.
        if (active && !instance.method_6196(id)) {
            instance.method_26835(new class_1322(id, value, operation));
        } else if (!active && instance.method_6196(id)) {
            instance.method_6200(id);
        }
    }
}
