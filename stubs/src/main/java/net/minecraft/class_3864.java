// Stand-in for Minecraft's DefaultBiomeFeatures (net.minecraft.world.gen.feature.DefaultBiomeFeatures), not available here.
package net.minecraft;

import static net.minecraft.class_2893.class_2895.*;

/** Adds vanilla's features (by their vanilla keys) and mob spawns to biome builders. */
public class class_3864 {
    private static void add(class_5485.class_5495 b, class_2893.class_2895 step, String... ids) {
        // Each feature reaches the stub builder as a bare vanilla id string, while Minecraft's
        // builder takes placed-feature registry entries looked up by key.
        for (String id : ids) b.vanilla(step, id);
    }

    /** addLandCarvers */
    public static void method_16983(class_5485.class_5495 b) {
        b.carver(class_2893.class_2894.field_13169, "cave").carver(class_2893.class_2894.field_13169, "cave_extra_underground")
                .carver(class_2893.class_2894.field_13169, "canyon");
    }
    /** addAmethystGeodes */
    public static void method_32236(class_5485.class_5495 b) { add(b, field_13171, "amethyst_geode"); }
    /** addDungeons */
    public static void method_17004(class_5485.class_5495 b) { add(b, field_13172, "monster_room", "monster_room_deep"); }
    /** addMineables */
    public static void method_17005(class_5485.class_5495 b) {
        add(b, field_13176, "ore_dirt", "ore_gravel", "ore_granite_upper", "ore_granite_lower", "ore_diorite_upper",
                "ore_diorite_lower", "ore_andesite_upper", "ore_andesite_lower", "ore_tuff");
    }
    /** addSprings */
    public static void method_16996(class_5485.class_5495 b) { add(b, field_28837, "spring_water", "spring_lava"); }
    /** addFrozenTopLayer */
    public static void method_16999(class_5485.class_5495 b) { add(b, field_13179, "freeze_top_layer"); }
    /** addDefaultOres */
    public static void method_38568(class_5485.class_5495 b) {
        add(b, field_13176, "ore_coal_upper", "ore_coal_lower", "ore_iron_upper", "ore_iron_middle", "ore_iron_small",
                "ore_gold", "ore_gold_lower", "ore_redstone", "ore_redstone_lower", "ore_diamond", "ore_diamond_medium",
                "ore_diamond_large", "ore_diamond_buried", "ore_lapis", "ore_lapis_buried", "ore_copper");
        add(b, field_13177, "underwater_magma");
    }
    /** addDefaultDisks */
    public static void method_17010(class_5485.class_5495 b) { add(b, field_13176, "disk_sand", "disk_clay", "disk_gravel"); }
    /** addDefaultFlowers */
    public static void method_16977(class_5485.class_5495 b) { add(b, field_13178, "flower_default"); }
    /** addForestGrass */
    public static void method_16971(class_5485.class_5495 b) { add(b, field_13178, "patch_grass_forest"); }
    /** addDefaultGrass */
    public static void method_16979(class_5485.class_5495 b) { add(b, field_13178, "patch_grass_badlands"); }
    /** addDefaultMushrooms */
    public static void method_16982(class_5485.class_5495 b) { add(b, field_13178, "brown_mushroom_normal", "red_mushroom_normal"); }
    /** addDefaultVegetation */
    public static void method_16984(class_5485.class_5495 b) { add(b, field_13178, "patch_sugar_cane", "patch_pumpkin"); }
    /** addEmeraldOre */
    public static void method_17008(class_5485.class_5495 b) { add(b, field_13176, "ore_emerald"); }
    /** addInfestedStone */
    public static void method_17009(class_5485.class_5495 b) { add(b, field_13177, "ore_infested"); }

    /** addBatsAndMonsters: vanilla's cave bat and monster entries (of the types the stand-in has). */
    public static void method_30581(class_5483.class_5496 s) {
        s.method_31011(class_1311.field_6303, new class_5483.class_1964(class_1299.field_6108, 10, 8, 8));
        s.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6079, 100, 4, 4));
        s.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6051, 95, 4, 4));
        s.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6137, 100, 4, 4));
        s.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6046, 100, 4, 4));
        s.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6091, 10, 1, 4));
    }
}
