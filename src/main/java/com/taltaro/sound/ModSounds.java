/*
 * Declares the mod's sound events and registers each one in the registry held at
 * class_7923.field_41172 under an id built by Taltaro.id. For each event it also records, in
 * PLACEHOLDERS, a Placeholder naming a vanilla event with a pitch, a volume and a subtitle key.
 * Static fields initialize top to bottom, so every field built with register, mob, ambient, entry
 * or group performs its registration when the class is first initialized, and calling register()
 * triggers that. mob and ambient take display text, build the subtitle key from a prefix and the
 * name, and record the text in SUBTITLES, while the other helpers take a ready-made key. Block
 * sound groups bundle five registered events each, and some events are also wrapped as holders
 * through method_47983.
 */
package com.taltaro.sound;

import com.taltaro.Taltaro;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_3414;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModSounds {

    /**
     * No instances are needed: all state is static and is filled while the class initializes.
     */
    private ModSounds() {}

    /**
     * vanillaEvent is a full namespaced id string such as "minecraft:block.amethyst_block.chime",
     * and subtitle is a key rather than display text. The key is null for events that have no
     * subtitle, for example SUNLANCE_EMPTY.
     */
    public record Placeholder(String vanillaEvent, float pitch, float volume, String subtitle) {}
    /**
     * Must stay above every field that calls register, and SUBTITLES must stay above every mob or
     * ambient call, because static initializers run in textual order and a map declared later
     * would still be null when register or mob writes to it, failing class initialization with a
     * NullPointerException. LinkedHashMap keeps entries in the order the fields are declared.
     */
    public static final Map<class_3414, Placeholder> PLACEHOLDERS = new LinkedHashMap<>();

    /**
     * Subtitle text for mob and ambient sounds, keyed by their generated subtitle key.
     */
    public static final Map<String, String> SUBTITLES = new LinkedHashMap<>();

    /** Generic vanilla subtitle keys shared by block sound groups. */
    private static final String BREAK = "subtitles.block.generic.break";
    /**
     * These strings are compile-time constants, so unlike the maps their position among the static
     * fields does not matter. group and STARSHARD_ORE pass them as subtitle keys for break, step,
     * place and hit, and always pass null for fall.
     */
    private static final String PLACE = "subtitles.block.generic.place";
    private static final String STEP = "subtitles.block.generic.footsteps";
    private static final String HIT = "subtitles.block.generic.hit";

    /**
     * Arguments to register are the sound name, the vanilla event it stands in for, pitch, volume
     * and subtitle key: here "block.starshard.chime" maps to the amethyst chime at pitch 1.3 and
     * full volume.
     */
    public static final class_3414 STARSHARD_CHIME = register("block.starshard.chime", "minecraft:block.amethyst_block.chime", 1.3f, 1.0f,
            "subtitles.taltaro.block.starshard.chime");

    /**
     * Prefixes both the sound name and the cherry-wood vanilla event with the same suffix at pitch
     * 0.9 and volume 1.0; for example "door.open" registers "block.glimmerwood_door.open" backed
     * by "minecraft:block.cherry_wood_door.open".
     */
    private static class_3414 woodSound(String suffix, String subtitle) {
        return register("block.glimmerwood_" + suffix, "minecraft:block.cherry_wood_" + suffix, 0.9f, 1.0f, subtitle);
    }

    /**
     * Each open and close pair below shares one subtitle key, so both states show the same
     * subtitle line.
     */
    public static final class_3414 GLIMMERWOOD_DOOR_OPEN = woodSound("door.open", "subtitles.taltaro.block.glimmerwood_door.toggle");
    public static final class_3414 GLIMMERWOOD_DOOR_CLOSE = woodSound("door.close", "subtitles.taltaro.block.glimmerwood_door.toggle");
    public static final class_3414 GLIMMERWOOD_TRAPDOOR_OPEN = woodSound("trapdoor.open", "subtitles.taltaro.block.glimmerwood_trapdoor.toggle");
    public static final class_3414 GLIMMERWOOD_TRAPDOOR_CLOSE = woodSound("trapdoor.close", "subtitles.taltaro.block.glimmerwood_trapdoor.toggle");
    public static final class_3414 GLIMMERWOOD_FENCE_GATE_OPEN = woodSound("fence_gate.open", "subtitles.taltaro.block.glimmerwood_fence_gate.toggle");
    public static final class_3414 GLIMMERWOOD_FENCE_GATE_CLOSE = woodSound("fence_gate.close", "subtitles.taltaro.block.glimmerwood_fence_gate.toggle");
    public static final class_3414 GLIMMERWOOD_BUTTON_CLICK_ON = woodSound("button.click_on", "subtitles.taltaro.block.glimmerwood_button.click");
    public static final class_3414 GLIMMERWOOD_BUTTON_CLICK_OFF = woodSound("button.click_off", "subtitles.taltaro.block.glimmerwood_button.click");
    public static final class_3414 GLIMMERWOOD_PRESSURE_PLATE_CLICK_ON = woodSound("pressure_plate.click_on", "subtitles.taltaro.block.glimmerwood_pressure_plate.click");
    public static final class_3414 GLIMMERWOOD_PRESSURE_PLATE_CLICK_OFF = woodSound("pressure_plate.click_off", "subtitles.taltaro.block.glimmerwood_pressure_plate.click");

    /**
     * The two glaive sounds use different riptide variants, and volume can go below 1.0, as with
     * charge at 0.6.
     */
    public static final class_3414 GLAIVE_CHARGE = register("item.glaive.charge", "minecraft:item.trident.riptide_1", 1.5f, 0.6f,
            "subtitles.taltaro.item.glaive.charge");
    public static final class_3414 GLAIVE_DASH = register("item.glaive.dash", "minecraft:item.trident.riptide_2", 1.3f, 0.9f,
            "subtitles.taltaro.item.glaive.dash");

    public static final class_3414 SUNLANCE_FIRE = register("item.sunlance.fire", "minecraft:block.beacon.power_select", 1.8f, 1.0f,
            "subtitles.taltaro.item.sunlance.fire");
    public static final class_3414 SUNLANCE_FULL = register("item.sunlance.full", "minecraft:block.amethyst_block.chime", 2.0f, 1.0f,
            "subtitles.taltaro.item.sunlance.full");
    /**
     * A null subtitle key is stored as is in the Placeholder, so this event has no subtitle.
     */
    public static final class_3414 SUNLANCE_EMPTY = register("item.sunlance.empty", "minecraft:block.amethyst_block.resonate", 0.6f, 0.6f,
            null);

    public static final class_3414 CHAKRAM_THROW = register("item.starshard_chakram.throw", "minecraft:item.trident.throw", 1.4f, 1.0f,
            "subtitles.taltaro.item.starshard_chakram.throw");
    public static final class_3414 CHAKRAM_HIT = register("item.starshard_chakram.hit", "minecraft:block.amethyst_cluster.break", 1.3f, 1.0f,
            "subtitles.taltaro.item.starshard_chakram.hit");
    public static final class_3414 CHAKRAM_RICOCHET = register("item.starshard_chakram.ricochet", "minecraft:block.amethyst_block.hit", 1.6f, 1.0f,
            "subtitles.taltaro.item.starshard_chakram.ricochet");
    public static final class_3414 CHAKRAM_CATCH = register("item.starshard_chakram.catch", "minecraft:item.armor.equip_netherite", 1.4f, 1.0f,
            "subtitles.taltaro.item.starshard_chakram.catch");

    public static final class_3414 FLAIL_SWING = register("item.lantern_flail.swing", "minecraft:entity.player.attack.sweep", 0.7f, 1.0f,
            "subtitles.taltaro.item.lantern_flail.swing");
    public static final class_3414 FLAIL_HIT = register("item.lantern_flail.hit", "minecraft:block.lantern.break", 1.1f, 1.0f, null);

    public static final class_3414 MIRROR_SHIELD_REFLECT = register("item.mirror_shield.reflect", "minecraft:block.amethyst_block.resonate", 1.7f, 1.0f,
            "subtitles.taltaro.item.mirror_shield.reflect");

    /**
     * Works like register with volume fixed at 1.0, then passes the new event to method_47983 on
     * the same registry and returns that result, the holder form used by the fields below.
     */
    private static class_6880<class_3414> entry(String name, String vanillaEvent, float pitch, String subtitle) {
        return class_7923.field_41172.method_47983(register(name, vanillaEvent, pitch, 1.0f, subtitle));
    }

    /** Armor equip sounds, exposed as registry holders. */
    public static final class_6880<class_3414> EQUIP_ASTRAL = entry("item.armor.equip_astral", "minecraft:item.armor.equip_chain", 1.4f,
            "subtitles.taltaro.item.armor.equip_astral");
    public static final class_6880<class_3414> EQUIP_HOLLOWSHROUD = entry("item.armor.equip_hollowshroud", "minecraft:item.armor.equip_leather", 0.7f,
            "subtitles.taltaro.item.armor.equip_hollowshroud");
    public static final class_6880<class_3414> EQUIP_LANTERNBEARER = entry("item.armor.equip_lanternbearer", "minecraft:item.armor.equip_iron", 0.9f,
            "subtitles.taltaro.item.armor.equip_lanternbearer");
    public static final class_6880<class_3414> EQUIP_ECLIPSE = entry("item.armor.equip_eclipse", "minecraft:item.armor.equip_netherite", 0.8f,
            "subtitles.taltaro.item.armor.equip_eclipse");

    public static final class_3414 ASTRAL_FLOAT = register("item.armor.astral_float", "minecraft:block.amethyst_block.resonate", 1.8f, 0.8f,
            "subtitles.taltaro.item.armor.astral_float");
    public static final class_3414 ECLIPSE_BURST = register("item.armor.eclipse_burst", "minecraft:item.totem.use", 1.4f, 0.8f,
            "subtitles.taltaro.item.armor.eclipse_burst");

    /**
     * mob takes display text, not a key: this registers "entity.glimmerwing.ambient", maps
     * "subtitles.taltaro.entity.glimmerwing.ambient" to "Glimmerwing hums", and plays at volume
     * 0.35.
     */
    public static final class_3414 GLIMMERWING_AMBIENT = mob("glimmerwing.ambient", "minecraft:entity.allay.ambient_without_item", 1.6f, 0.35f, "Glimmerwing hums");
    public static final class_3414 GLIMMERWING_HURT = mob("glimmerwing.hurt", "minecraft:entity.allay.hurt", 1.5f, 0.8f, "Glimmerwing hurts");
    public static final class_3414 GLIMMERWING_DEATH = mob("glimmerwing.death", "minecraft:entity.allay.death", 1.4f, 0.8f, "Glimmerwing dies");
    public static final class_3414 GLIMMERWING_FLUTTER = mob("glimmerwing.flutter", "minecraft:entity.parrot.fly", 1.3f, 0.5f, "Glimmerwing flutters");
    public static final class_3414 GLIMMERWING_SHED = mob("glimmerwing.shed", "minecraft:block.amethyst_block.chime", 1.8f, 0.8f, "Glimmerwing sheds dust");
    public static final class_3414 GLIMMERWING_HAPPY = mob("glimmerwing.happy", "minecraft:entity.allay.item_given", 1.5f, 0.8f, "Glimmerwing trills");

    public static final class_3414 HOLLOWED_AMBIENT = mob("hollowed.ambient", "minecraft:entity.stray.ambient", 0.55f, 0.8f, "Hollowed rasps");
    public static final class_3414 HOLLOWED_HURT = mob("hollowed.hurt", "minecraft:block.amethyst_block.hit", 0.6f, 1.0f, "Hollowed cracks");
    public static final class_3414 HOLLOWED_DEATH = mob("hollowed.death", "minecraft:block.amethyst_cluster.break", 0.5f, 1.0f, "Hollowed shatters");
    /**
     * Null text means no SUBTITLES entry and a null subtitle key for this step sound; the same
     * holds for the other step sounds below.
     */
    public static final class_3414 HOLLOWED_STEP = mob("hollowed.step", "minecraft:entity.stray.step", 0.8f, 0.6f, null);
    public static final class_3414 HOLLOWED_TWITCH = mob("hollowed.twitch", "minecraft:entity.skeleton.ambient", 0.5f, 0.5f, "Hollowed twitches");
    public static final class_3414 HOLLOWED_FADE = mob("hollowed.fade", "minecraft:block.beacon.deactivate", 1.8f, 0.35f, "Hollowed fades");

    public static final class_3414 SHARDLING_AMBIENT = mob("shardling.ambient", "minecraft:block.amethyst_cluster.hit", 1.4f, 0.7f, "Shardling clinks");
    public static final class_3414 SHARDLING_HURT = mob("shardling.hurt", "minecraft:block.amethyst_block.hit", 1.6f, 1.0f, "Shardling hurts");
    public static final class_3414 SHARDLING_DEATH = mob("shardling.death", "minecraft:block.amethyst_cluster.break", 1.2f, 1.0f, "Shardling breaks");
    public static final class_3414 SHARDLING_STEP = mob("shardling.step", "minecraft:block.amethyst_block.step", 1.6f, 0.5f, null);
    public static final class_3414 SHARDLING_SPLIT = mob("shardling.split", "minecraft:block.glass.break", 1.4f, 0.9f, "Shardling splits");
    public static final class_3414 SHARDLING_SHATTER = mob("shardling.shatter", "minecraft:block.amethyst_cluster.break", 0.8f, 1.2f, "Shardling shatters");

    /**
     * Registered as "entity.lurker.ambient", backed by the vanilla cave ambience at pitch 0.8 and
     * volume 0.6.
     */
    public static final class_3414 LURKER_AMBIENT = mob("lurker.ambient", "minecraft:ambient.cave", 0.8f, 0.6f, "Something lurks");
    public static final class_3414 LURKER_HURT = mob("lurker.hurt", "minecraft:entity.phantom.hurt", 0.5f, 1.0f, "Lurker hurts");
    public static final class_3414 LURKER_DEATH = mob("lurker.death", "minecraft:entity.phantom.death", 0.5f, 1.0f, "Lurker dies");
    public static final class_3414 LURKER_ATTACK = mob("lurker.attack", "minecraft:entity.phantom.bite", 0.6f, 1.0f, "Lurker strikes");
    public static final class_3414 LURKER_RECOIL = mob("lurker.recoil", "minecraft:entity.phantom.flap", 0.6f, 1.0f, "Lurker recoils from light");
    public static final class_3414 LURKER_DISSOLVE = mob("lurker.dissolve", "minecraft:block.fire.extinguish", 0.5f, 1.0f, "Lurker dissolves");
    public static final class_3414 LURKER_HUNT = mob("lurker.hunt", "minecraft:entity.warden.heartbeat", 1.4f, 0.8f, "Lurker closes in");

    /**
     * The sentinel's sound names use "astral_sentinel" while the fields say SENTINEL; the
     * registered id comes only from the string.
     */
    public static final class_3414 SENTINEL_AMBIENT = mob("astral_sentinel.ambient", "minecraft:block.beacon.ambient", 0.6f, 0.8f, "Astral Sentinel hums");
    public static final class_3414 SENTINEL_HURT = mob("astral_sentinel.hurt", "minecraft:entity.iron_golem.hurt", 0.8f, 1.0f, "Astral Sentinel cracks");
    public static final class_3414 SENTINEL_DEATH = mob("astral_sentinel.death", "minecraft:entity.iron_golem.death", 0.7f, 1.0f, "Astral Sentinel falls");
    public static final class_3414 SENTINEL_STEP = mob("astral_sentinel.step", "minecraft:entity.iron_golem.step", 0.7f, 1.0f, null);
    public static final class_3414 SENTINEL_AWAKEN = mob("astral_sentinel.awaken", "minecraft:block.beacon.activate", 0.6f, 1.0f, "Astral Sentinel awakens");
    public static final class_3414 SENTINEL_CHARGE = mob("astral_sentinel.charge", "minecraft:entity.guardian.attack", 1.3f, 1.0f, "Astral Sentinel gathers light");
    public static final class_3414 SENTINEL_FIRE = mob("astral_sentinel.fire", "minecraft:block.beacon.power_select", 1.5f, 1.0f, "Astral Sentinel fires a beam");
    public static final class_3414 SENTINEL_SLAM = mob("astral_sentinel.slam", "minecraft:entity.generic.explode", 0.6f, 0.8f, "Astral Sentinel slams");
    public static final class_3414 SENTINEL_STAGGER = mob("astral_sentinel.stagger", "minecraft:entity.ravager.stunned", 1.2f, 1.0f, "Astral Sentinel staggers");

    /**
     * ambient keys under the "ambient." prefix, so this is "ambient.meteor.fall" with subtitle key
     * "subtitles.taltaro.ambient.meteor.fall".
     */
    public static final class_3414 METEOR_FALL = ambient("meteor.fall", "minecraft:item.trident.riptide_3", 0.5f, 1.0f, "A star falls");
    public static final class_3414 METEOR_IMPACT = ambient("meteor.impact", "minecraft:entity.lightning_bolt.thunder", 0.6f, 1.0f, "Distant impact");

    /**
     * These wrap an ambient event with method_47983 directly instead of using entry, because entry
     * fixes volume at 1.0 and keys subtitles the way register does, while these need ambient
     * keying and volumes such as 0.5.
     */
    public static final class_6880<class_3414> HOLLOWS_LOOP = class_7923.field_41172.method_47983(ambient("hollows.loop", "minecraft:ambient.soul_sand_valley.loop", 0.6f, 0.5f, null));
    public static final class_6880<class_3414> HOLLOWS_MOOD = class_7923.field_41172.method_47983(ambient("hollows.mood", "minecraft:ambient.cave", 0.7f, 1.0f, "Something stirs in the dark"));
    public static final class_6880<class_3414> HOLLOWS_HUM = class_7923.field_41172.method_47983(ambient("hollows.hum", "minecraft:block.amethyst_block.resonate", 0.5f, 0.6f, "Geode hums"));
    public static final class_6880<class_3414> GLIMMERWOOD_CHIME = class_7923.field_41172.method_47983(ambient("glimmerwood_forest.chime", "minecraft:block.amethyst_block.chime", 1.6f, 0.3f, "Leaves chime"));
    /**
     * Kept as a plain event rather than a holder, registered as "ambient.hollows.light_gutter"
     * with its text recorded in SUBTITLES.
     */
    public static final class_3414 LIGHT_GUTTER = ambient("hollows.light_gutter", "minecraft:block.candle.extinguish", 0.8f, 1.0f, "Your light gutters");

    /**
     * These use vanilla spyglass subtitle keys as given, unlike the taltaro-prefixed keys
     * elsewhere.
     */
    public static final class_3414 TELESCOPE_USE = register("item.telescope.use", "minecraft:item.spyglass.use", 0.85f, 1.0f,
            "subtitles.item.spyglass.use");
    /**
     * register never writes to SUBTITLES, so neither of these spyglass keys, nor any other key
     * passed straight to register, appears in that map.
     */
    public static final class_3414 TELESCOPE_STOP = register("item.telescope.stop_using", "minecraft:item.spyglass.stop_using", 0.85f, 1.0f,
            "subtitles.item.spyglass.stop_using");

    /**
     * On and off share pitch 1.8 and volume 0.6 and differ only in the beacon event they borrow.
     */
    public static final class_3414 LENS_ON = register("block.lens.on", "minecraft:block.beacon.activate", 1.8f, 0.6f,
            "subtitles.taltaro.block.lens.on");
    public static final class_3414 LENS_OFF = register("block.lens.off", "minecraft:block.beacon.deactivate", 1.8f, 0.6f,
            "subtitles.taltaro.block.lens.off");
    public static final class_3414 MIRROR_TURN = register("block.mirror.turn", "minecraft:block.grindstone.use", 1.6f, 0.5f,
            "subtitles.taltaro.block.mirror.turn");
    public static final class_3414 RECEIVER_ON = register("block.receiver.on", "minecraft:block.amethyst_block.chime", 1.5f, 1.0f,
            "subtitles.taltaro.block.receiver.on");
    /**
     * The off state has no subtitle, unlike RECEIVER_ON.
     */
    public static final class_3414 RECEIVER_OFF = register("block.receiver.off", "minecraft:block.amethyst_block.hit", 0.8f, 0.8f, null);

    public static final class_3414 SEAL_OPEN = register("block.star_seal.open", "minecraft:block.vault.open_shutter", 0.7f, 1.0f,
            "subtitles.taltaro.block.star_seal.open");
    /**
     * Registered without a subtitle key, so the dissolve plays silently in subtitles.
     */
    public static final class_3414 SEAL_DISSOLVE = register("block.star_seal.dissolve", "minecraft:block.amethyst_cluster.break", 0.7f, 0.6f, null);
    /**
     * The registered names here use "star_lock", not "star_seal", even though the fields start
     * with SEAL; the id follows the string.
     */
    public static final class_3414 SEAL_LOCKED = register("block.star_lock.locked", "minecraft:block.vault.insert_item_fail", 0.8f, 1.0f,
            "subtitles.taltaro.block.star_lock.locked");
    public static final class_3414 SEAL_UNLOCK = register("block.star_lock.unlock", "minecraft:block.vault.insert_item", 0.9f, 1.0f,
            "subtitles.taltaro.block.star_lock.unlock");

    /** Boss sounds for The Eclipsed. */
    public static final class_3414 ECLIPSED_AWAKEN = mob("the_eclipsed.awaken", "minecraft:entity.wither.spawn", 0.7f, 1.0f, "The Eclipsed awakens");
    /**
     * Boss sounds go through mob, so each is registered under "entity.the_eclipsed." with its text
     * in SUBTITLES.
     */
    public static final class_3414 ECLIPSED_ROAR = mob("the_eclipsed.roar", "minecraft:entity.ender_dragon.growl", 0.6f, 1.0f, "The Eclipsed roars");
    public static final class_3414 ECLIPSED_AMBIENT = mob("the_eclipsed.ambient", "minecraft:block.beacon.ambient", 0.4f, 1.0f, "The Eclipsed hums");
    public static final class_3414 ECLIPSED_HURT = mob("the_eclipsed.hurt", "minecraft:block.amethyst_cluster.break", 0.5f, 1.0f, "The Eclipsed cracks");
    public static final class_3414 ECLIPSED_ABSORB = mob("the_eclipsed.absorb", "minecraft:block.respawn_anchor.deplete", 0.6f, 0.8f, "The darkness swallows the blow");
    public static final class_3414 ECLIPSED_DEATH = mob("the_eclipsed.death", "minecraft:entity.wither.death", 0.6f, 1.0f, "The Eclipsed dies");
    public static final class_3414 ECLIPSED_CAST = mob("the_eclipsed.cast", "minecraft:entity.evoker.prepare_attack", 0.7f, 1.0f, "The Eclipsed gathers starlight");
    public static final class_3414 ECLIPSED_BOLT = mob("the_eclipsed.bolt", "minecraft:entity.blaze.shoot", 1.5f, 0.8f, "Starbolt flies");
    public static final class_3414 ECLIPSED_STRIKE = mob("the_eclipsed.strike", "minecraft:entity.lightning_bolt.impact", 1.4f, 0.8f, "Starlight strikes");
    public static final class_3414 ECLIPSED_SLAM = mob("the_eclipsed.slam", "minecraft:entity.generic.explode", 0.5f, 1.0f, "The Eclipsed slams");
    public static final class_3414 ECLIPSED_SHATTER = mob("the_eclipsed.shatter", "minecraft:block.glass.break", 0.4f, 1.0f, "The Eclipsed shatters");
    public static final class_3414 ECLIPSED_FORM = mob("the_eclipsed.form", "minecraft:block.end_portal.spawn", 0.5f, 0.8f, "An eclipse forms");
    public static final class_3414 ECLIPSED_SWEEP = mob("the_eclipsed.sweep", "minecraft:entity.warden.sonic_charge", 0.7f, 1.0f, "The corona sweeps");
    public static final class_3414 ECLIPSED_PULSE = mob("the_eclipsed.pulse", "minecraft:entity.warden.sonic_boom", 0.6f, 1.0f, "The eclipse pulses");
    public static final class_3414 ECLIPSED_EXPOSED = mob("the_eclipsed.exposed", "minecraft:block.beacon.power_select", 0.6f, 1.0f, "The Eclipsed is exposed");

    /**
     * Registered as "entity.starbolt.hit" with no subtitle, since the text is null.
     */
    public static final class_3414 STARBOLT_HIT = mob("starbolt.hit", "minecraft:block.amethyst_cluster.break", 1.4f, 0.8f, null);

    /**
     * With volume 1.0 and a null subtitle this yields the same registration and holder as
     * entry("music.the_eclipsed", "minecraft:music.dragon", 0.9f, null) would.
     */
    public static final class_6880<class_3414> MUSIC_ECLIPSED = class_7923.field_41172.method_47983(
            register("music.the_eclipsed", "minecraft:music.dragon", 0.9f, 1.0f, null));

    /**
     * Music entries keep pitch 1.0 and have no subtitle key.
     */
    public static final class_6880<class_3414> MUSIC_GLIMMERWOOD = entry("music.glimmerwood_forest", "minecraft:music.overworld.cherry_grove", 1.0f, null);
    public static final class_6880<class_3414> MUSIC_HIGHLANDS = entry("music.shattered_highlands", "minecraft:music.overworld.stony_peaks", 1.0f, null);
    public static final class_6880<class_3414> MUSIC_HOLLOWS = entry("music.hollows", "minecraft:music.overworld.deep_dark", 1.0f, null);

    /**
     * Uses ambient keying, so its text lands in SUBTITLES under
     * "subtitles.taltaro.ambient.shattered_highlands.wind", and it plays at volume 0.35.
     */
    public static final class_6880<class_3414> HIGHLANDS_WIND = class_7923.field_41172.method_47983(ambient("shattered_highlands.wind", "minecraft:ambient.basalt_deltas.additions", 1.3f, 0.35f, "Wind sings over the crystal"));

    /**
     * Registered as "music_disc.fallen_star" and returned in holder form through entry.
     */
    public static final class_6880<class_3414> MUSIC_DISC_FALLEN_STAR = entry("music_disc.fallen_star", "minecraft:music_disc.relic", 1.0f, null);

    public static final class_3414 ALTAR_ACTIVATE = register("block.eclipse_altar.activate", "minecraft:block.end_portal_frame.fill", 0.6f, 1.0f,
            "subtitles.taltaro.block.eclipse_altar.activate");
    /**
     * No subtitle key, so this hum shows no subtitle.
     */
    public static final class_3414 HEART_HUM = register("block.heart_of_a_star.hum", "minecraft:block.beacon.ambient", 1.5f, 0.6f, null);

    /**
     * The sword sounds are registered under "item.starsever." even though the fields say KATANA.
     */
    public static final class_3414 KATANA_DRAW = register("item.starsever.draw", "minecraft:item.armor.equip_netherite", 1.6f, 0.8f,
            "subtitles.taltaro.item.starsever.draw");
    public static final class_3414 KATANA_CHARGED = register("item.starsever.charged", "minecraft:block.amethyst_block.chime", 2.0f, 1.2f,
            "subtitles.taltaro.item.starsever.charged");

    /**
     * Slash and the eclipse strike have their own subtitle keys, unlike ARC_HIT further down.
     */
    public static final class_3414 KATANA_SLASH = register("item.starsever.slash", "minecraft:entity.player.attack.sweep", 1.3f, 1.0f,
            "subtitles.taltaro.item.starsever.slash");
    public static final class_3414 KATANA_ECLIPSE = register("item.starsever.eclipse", "minecraft:item.trident.thunder", 1.6f, 0.6f,
            "subtitles.taltaro.item.starsever.eclipse");

    /**
     * None of the four codex sounds carries a subtitle key.
     */
    public static final class_3414 CODEX_OPEN = register("item.skywright_codex.open", "minecraft:block.amethyst_block.resonate", 1.4f, 0.8f, null);
    public static final class_3414 CODEX_PAGE = register("item.skywright_codex.page", "minecraft:item.book.page_turn", 1.0f, 1.0f, null);
    public static final class_3414 CODEX_DISCOVER = register("item.skywright_codex.discover", "minecraft:block.amethyst_block.chime", 1.6f, 1.0f, null);
    public static final class_3414 CODEX_CONSTELLATION = register("item.skywright_codex.constellation", "minecraft:block.beacon.power_select", 1.5f, 0.8f, null);

    /**
     * Registered as "item.starsever.arc_hit" at pitch 0.7 with no subtitle.
     */
    public static final class_3414 ARC_HIT = register("item.starsever.arc_hit", "minecraft:block.amethyst_block.hit", 0.7f, 1.0f, null);

    /**
     * group("starshard", "block.amethyst_block", 1.15f) registers "block.starshard.break" backed
     * by "minecraft:block.amethyst_block.break", and likewise for step, place, hit and fall, all
     * at pitch 1.15 and volume 1.
     */
    public static final class_2498 STARSHARD = group("starshard", "block.amethyst_block", 1.15f);
    public static final class_2498 STARSHARD_CLUSTER = group("starshard_cluster", "block.amethyst_cluster", 1.2f);

    /**
     * Built by hand rather than through {@code group}: break and hit use amethyst sounds,
     * while step, place and fall use stone sounds.
     */
    public static final class_2498 STARSHARD_ORE = new class_2498(1.0f, 1.0f,
            register("block.starshard_ore.break", "minecraft:block.amethyst_cluster.break", 0.9f, 1.0f, BREAK),
            register("block.starshard_ore.step", "minecraft:block.stone.step", 1.0f, 1.0f, STEP),
            register("block.starshard_ore.place", "minecraft:block.stone.place", 1.0f, 1.0f, PLACE),
            register("block.starshard_ore.hit", "minecraft:block.amethyst_block.hit", 0.9f, 1.0f, HIT),
            register("block.starshard_ore.fall", "minecraft:block.stone.fall", 1.0f, 1.0f, null));
    /**
     * Every group below registers five events with names starting "block." plus the group name, so
     * two groups must not share a name.
     */
    public static final class_2498 STARSTEEL = group("starsteel", "block.netherite_block", 1.2f);
    public static final class_2498 SKYWRIGHT_STONE = group("skywright_stone", "block.deepslate_bricks", 0.85f);
    public static final class_2498 GLIMMERWOOD = group("glimmerwood", "block.cherry_wood", 0.9f);
    public static final class_2498 GLIMMERWOOD_HANGING_SIGN = group("glimmerwood_hanging_sign", "block.cherry_wood_hanging_sign", 0.9f);
    public static final class_2498 GLIMMERWOOD_LEAVES = group("glimmerwood_leaves", "block.cherry_leaves", 0.8f);
    public static final class_2498 GLIMMER_MOSS = group("glimmer_moss", "block.moss", 1.1f);
    public static final class_2498 CRYSTAL_LANTERN = group("crystal_lantern", "block.lantern", 1.25f);

    /**
     * Builds the five events in break, step, place, hit, fall order, the same order STARSHARD_ORE
     * passes them, giving each the group's pitch and volume 1 and the shared vanilla subtitle
     * keys, with no key for fall.
     */
    private static class_2498 group(String name, String vanillaPrefix, float pitch) {
        // The "minecraft:" namespace is added here, so vanillaPrefix must be given without it,
        // unlike the full ids that register and mob take.
        String vanilla = "minecraft:" + vanillaPrefix;
        return new class_2498(1f, 1f,
                register("block." + name + ".break", vanilla + ".break", pitch, 1f, BREAK),
                register("block." + name + ".step", vanilla + ".step", pitch, 1f, STEP),
                register("block." + name + ".place", vanilla + ".place", pitch, 1f, PLACE),
                register("block." + name + ".hit", vanilla + ".hit", pitch, 1f, HIT),
                register("block." + name + ".fall", vanilla + ".fall", pitch, 1f, null));
    }

    /**
     * The last argument is display text, and the key is derived from the name, so callers never
     * pass a subtitle key to this method.
     */
    private static class_3414 mob(String name, String vanillaEvent, float pitch, float volume, String subtitleText) {
        // A null text means no subtitle: nothing is added to SUBTITLES and the event is registered
        // with a null key. For example, name "glimmerwing.ambient" registers
        // "entity.glimmerwing.ambient" and maps "subtitles.taltaro.entity.glimmerwing.ambient" to
        // "Glimmerwing hums".
        String key = subtitleText == null ? null : "subtitles.taltaro.entity." + name;
        // Map.put overwrites, so a repeated name would replace the earlier text for that key.
        if (key != null) SUBTITLES.put(key, subtitleText);
        return register("entity." + name, vanillaEvent, pitch, volume, key);
    }

    /**
     * Differs from mob only in the "ambient." prefix used for both the sound name and the subtitle
     * key.
     */
    private static class_3414 ambient(String name, String vanillaEvent, float pitch, float volume, String subtitleText) {
        // Same keying as mob under the ambient prefix. For example, "meteor.fall" registers
        // "ambient.meteor.fall" with the subtitle key "subtitles.taltaro.ambient.meteor.fall".
        String key = subtitleText == null ? null : "subtitles.taltaro.ambient." + name;
        if (key != null) SUBTITLES.put(key, subtitleText);
        return register("ambient." + name, vanillaEvent, pitch, volume, key);
    }

    /**
     * Creates the event with class_3414.method_47908 from the id Taltaro.id builds, registers it
     * through class_2378.method_10230 into the class_7923.field_41172 registry under the same id,
     * and returns what that call returns.
     */
    private static class_3414 register(String name, String vanillaEvent, float pitch, float volume, String subtitle) {
        class_3414 event = class_2378.method_10230(class_7923.field_41172, Taltaro.id(name), class_3414.method_47908(Taltaro.id(name)));
        // Recorded only after registration returns, so if registration throws, no Placeholder is
        // stored; PLACEHOLDERS is keyed by the returned event, and the fields above hold that same
        // object.
        PLACEHOLDERS.put(event, new Placeholder(vanillaEvent, pitch, volume, subtitle));
        return event;
    }

    /**
     * The body only logs. Invoking a static method first initializes the class, which runs every
     * static field initializer above and so performs all registrations; calling it again later
     * does not register anything twice. This no-argument overload is separate from the private
     * five-argument register.
     */
    public static void register() {
        // Logged at debug level, so the message appears only when debug logging is on for this
        // logger.
        Taltaro.LOGGER.debug("Registering Taltaro sounds");
    }
}
