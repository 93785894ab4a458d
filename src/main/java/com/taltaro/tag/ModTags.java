/*
 * Declares constant tag keys, each pairing one registry (blocks, items, enchantments, entity
 * types, biomes or structures) with an identifier, grouped into one nested holder class per
 * registry. Every key is built once when its holder class initializes. A key only names a tag, and
 * which entries belong to it comes from tag data loaded at runtime. Most identifiers go through
 * Taltaro.id, while the starshard and starsteel keys use the shared "c" namespace through the
 * private common helpers in Blocks and Items.
 */
package com.taltaro.tag;

import com.taltaro.Taltaro;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * All custom tag keys, grouped by registry.
 */
public final class ModTags {
    /**
     * Private so the outer class is never instantiated and only serves as a namespace for the
     * holders.
     */
    private ModTags() {}

    /**
     * Keys over the block registry, to be matched against a block or block state.
     */
    public static final class Blocks {
        /**
         * Same path as Items.GLIMMERWOOD_LOGS, but on a different registry, so it is a separate
         * tag whose contents are declared on their own.
         */
        public static final class_6862<class_2248> GLIMMERWOOD_LOGS = class_6862.method_40092(class_7924.field_41254,
                Taltaro.id("glimmerwood_logs"));

        /** Blocks a beam passes through. */
        public static final class_6862<class_2248> BEAM_PASSABLE = class_6862.method_40092(class_7924.field_41254,
                Taltaro.id("beam_passable"));

        /** {@code c:} convention tags, shared with other mods. */
        public static final class_6862<class_2248> ORES_STARSHARD = common("ores/starshard");
        public static final class_6862<class_2248> STORAGE_BLOCKS_STARSHARD = common("storage_blocks/starshard");
        public static final class_6862<class_2248> STORAGE_BLOCKS_STARSTEEL = common("storage_blocks/starsteel");

        private Blocks() {
        }

        /**
         * Uses the "c" namespace rather than Taltaro.id, so these keys name the same tags other
         * mods use under that path.
         */
        private static class_6862<class_2248> common(String path) {
            return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", path));
        }
    }

    /**
     * Keys over the item registry. Several paths repeat ones in Blocks (glimmerwood_logs,
     * ores/starshard, storage_blocks/...), and each such pair is two independent tags.
     */
    public static final class Items {
        public static final class_6862<class_1792> GLIMMERWOOD_LOGS = class_6862.method_40092(class_7924.field_41197,
                Taltaro.id("glimmerwood_logs"));
        /**
         * The slash in the path places the tag one folder deeper, under enchantable/, within the
         * mod's item tags.
         */
        public static final class_6862<class_1792> ENCHANTABLE_CELESTIAL =
                class_6862.method_40092(class_7924.field_41197, Taltaro.id("enchantable/celestial"));
        public static final class_6862<class_1792> ENCHANTABLE_CHAKRAM =
                class_6862.method_40092(class_7924.field_41197, Taltaro.id("enchantable/chakram"));
        public static final class_6862<class_1792> GLIMMERWING_FOOD = class_6862.method_40092(class_7924.field_41197,
                Taltaro.id("glimmerwing_food"));
        public static final class_6862<class_1792> SHARP_WEAPONS = class_6862.method_40092(class_7924.field_41197,
                Taltaro.id("sharp_weapons"));
        public static final class_6862<class_1792> BLUNT_WEAPONS = class_6862.method_40092(class_7924.field_41197,
                Taltaro.id("blunt_weapons"));
        /** Items that count as a carried light source. */
        public static final class_6862<class_1792> LIGHT_SOURCES = class_6862.method_40092(class_7924.field_41197,
                Taltaro.id("light_sources"));

        /** {@code c:} convention tags, shared with other mods. */
        public static final class_6862<class_1792> GEMS_STARSHARD = common("gems/starshard");
        public static final class_6862<class_1792> INGOTS_STARSTEEL = common("ingots/starsteel");
        public static final class_6862<class_1792> NUGGETS_STARSTEEL = common("nuggets/starsteel");
        public static final class_6862<class_1792> ORES_STARSHARD = common("ores/starshard");
        public static final class_6862<class_1792> STORAGE_BLOCKS_STARSHARD = common("storage_blocks/starshard");
        public static final class_6862<class_1792> STORAGE_BLOCKS_STARSTEEL = common("storage_blocks/starsteel");

        /**
         * Same as Blocks.common but on the item registry. For example, common("ingots/starsteel")
         * gives the key c:ingots/starsteel.
         */
        private static class_6862<class_1792> common(String path) {
            return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path));
        }

        private Items() {
        }
    }

    /**
     * Key on the enchantment registry.
     */
    public static final class Enchantments {
        /** Mutually exclusive celestial enchantments. */
        public static final class_6862<class_1887> CELESTIAL_EXCLUSIVE =
                class_6862.method_40092(class_7924.field_41265, Taltaro.id("exclusive_set/celestial"));

        private Enchantments() {
        }
    }

    /**
     * The wildcard type lets one tag hold entity types of any entity class.
     */
    public static final class EntityTypes {
        public static final class_6862<class_1299<?>> STUNNED_BY_LANTERN =
                class_6862.method_40092(class_7924.field_41266, Taltaro.id("stunned_by_lantern"));
        public static final class_6862<class_1299<?>> HARMED_BY_BEAMS =
                class_6862.method_40092(class_7924.field_41266, Taltaro.id("harmed_by_beams"));

        private EntityTypes() {
        }
    }

    /**
     * Every biome key goes through of, so each path gets the mod's namespace.
     */
    public static final class Biomes {
        public static final class_6862<class_1959> SPAWNS_GLIMMERWING = of("spawns_glimmerwing");
        public static final class_6862<class_1959> SPAWNS_HOLLOWED = of("spawns_hollowed");
        public static final class_6862<class_1959> SPAWNS_SHARDLING = of("spawns_shardling");
        public static final class_6862<class_1959> SPAWNS_LURKER = of("spawns_lurker");
        /** Biomes in which each structure can generate. */
        public static final class_6862<class_1959> HAS_RUINED_OBSERVATORY =
                of("has_structure/ruined_observatory");
        public static final class_6862<class_1959> HAS_SKYWRIGHT_VAULT =
                of("has_structure/skywright_vault");
        public static final class_6862<class_1959> HAS_FALLEN_HEART =
                of("has_structure/fallen_heart");

        private Biomes() {
        }

        /**
         * Builds a key on the biome registry, for example of("spawns_lurker") names spawns_lurker
         * under Taltaro.id.
         */
        private static class_6862<class_1959> of(String path) {
            return class_6862.method_40092(class_7924.field_41236, Taltaro.id(path));
        }
    }

    /**
     * Keys on the structure registry.
     */
    public static final class Structures {
        public static final class_6862<class_3195> ON_VAULT_MAPS =
                class_6862.method_40092(class_7924.field_41246, Taltaro.id("on_vault_maps"));

        public static final class_6862<class_3195> ON_HEART_MAPS =
                class_6862.method_40092(class_7924.field_41246, Taltaro.id("on_heart_maps"));

        private Structures() {
        }
    }
}
