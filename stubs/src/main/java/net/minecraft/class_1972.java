// Stand-in for Minecraft's BiomeKeys (net.minecraft.world.biome.BiomeKeys), not available here.
package net.minecraft;

/** Keys of the vanilla biomes the mod names. */
public class class_1972 {
    /**
     * Only these biome keys exist in this stub, unlike Minecraft's BiomeKeys, which declares a key
     * for every vanilla biome.
     */
    public static final class_5321<class_1959> field_9409 = key("forest");
    public static final class_5321<class_1959> field_9414 = key("flower_forest");
    public static final class_5321<class_1959> field_9475 = key("dark_forest");
    public static final class_5321<class_1959> field_9430 = key("savanna_plateau");
    public static final class_5321<class_1959> field_9462 = key("mushroom_fields");
    public static final class_5321<class_1959> field_28107 = key("dripstone_caves");
    public static final class_5321<class_1959> field_34470 = key("meadow");
    public static final class_5321<class_1959> field_34475 = key("stony_peaks");
    public static final class_5321<class_1959> field_35114 = key("windswept_savanna");
    public static final class_5321<class_1959> field_35116 = key("windswept_hills");
    public static final class_5321<class_1959> field_37543 = key("deep_dark");
    public static final class_5321<class_1959> field_42720 = key("cherry_grove");

    private static class_5321<class_1959> key(String name) {
        return class_5321.method_29179(class_7924.field_41236, class_2960.method_60656(name));
    }
}
