// Stand-in for Minecraft's Items (net.minecraft.item.Items), not available here.
package net.minecraft;

/** The vanilla items the mod names, registered under their vanilla ids (plain items; SHIELD is a ShieldItem). */
public class class_1802 {
    /**
     * Vanilla makes each id from here to purple_stained_glass a block item that places its block;
     * here each is a bare item.
     */
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_20391 = register("stone");
    public static final class_1792 field_16313 = register("cartography_table");
    public static final class_1792 field_16539 = register("lantern");
    public static final class_1792 field_22001 = register("soul_torch");
    public static final class_1792 field_22016 = register("soul_lantern");
    public static final class_1792 field_22017 = register("shroomlight");
    public static final class_1792 field_22018 = register("netherite_block");
    public static final class_1792 field_27064 = register("amethyst_block");
    public static final class_1792 field_27069 = register("amethyst_cluster");
    public static final class_1792 field_28653 = register("moss_carpet");
    public static final class_1792 field_28654 = register("moss_block");
    public static final class_1792 field_28863 = register("polished_deepslate_wall");
    public static final class_1792 field_29022 = register("deepslate_diamond_ore");
    public static final class_1792 field_37539 = register("ochre_froglight");
    public static final class_1792 field_37540 = register("verdant_froglight");
    public static final class_1792 field_37541 = register("pearlescent_froglight");
    public static final class_1792 field_42688 = register("cherry_sapling");
    public static final class_1792 field_42692 = register("cherry_log");
    public static final class_1792 field_42694 = register("cherry_leaves");
    public static final class_1792 field_42699 = register("decorated_pot");
    public static final class_1792 field_42701 = register("cherry_button");
    public static final class_1792 field_8056 = register("end_rod");
    public static final class_1792 field_8141 = register("glass_pane");
    public static final class_1792 field_8280 = register("glass");
    public static final class_1792 field_8305 = register("sea_lantern");
    public static final class_1792 field_8537 = register("observer");
    public static final class_1792 field_8693 = register("jack_o_lantern");
    public static final class_1792 field_8712 = register("dragon_head");
    public static final class_1792 field_8801 = register("glowstone");
    public static final class_1792 field_8810 = register("torch");
    public static final class_1792 field_8838 = register("purple_stained_glass");
    public static final class_1792 field_22020 = register("netherite_ingot");
    public static final class_1792 field_27022 = register("copper_ingot");
    public static final class_1792 field_27063 = register("amethyst_shard");
    /**
     * Glow berries, golden carrots, bread and both golden apples are food in vanilla; no food
     * component is set for them here.
     */
    public static final class_1792 field_28659 = register("glow_berries");
    public static final class_1792 field_8071 = register("golden_carrot");
    public static final class_1792 field_8107 = register("arrow");
    public static final class_1792 field_8229 = register("bread");
    public static final class_1792 field_8367 = register("enchanted_golden_apple");
    public static final class_1792 field_8397 = register("gold_nugget");
    public static final class_1792 field_8407 = register("paper");
    public static final class_1792 field_8463 = register("golden_apple");
    public static final class_1792 field_8469 = register("glass_bottle");
    public static final class_1792 field_8477 = register("diamond");
    public static final class_1792 field_8529 = register("book");
    public static final class_1792 field_8600 = register("stick");
    /** CHAIN (used by the hanging sign recipe) */
    public static final class_1792 field_23983 = register("chain");
    public static final class_1792 field_8601 = register("glowstone_dust");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8621 = register("brick");
    /**
     * Vanilla caps writable books at one per stack; no max count is set here.
     */
    public static final class_1792 field_8674 = register("writable_book");
    public static final class_1792 field_8675 = register("iron_nugget");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8725 = register("redstone");
    public static final class_1792 field_8895 = register("map");
    public static final class_1792 field_43220 = register("snort_pottery_sherd");
    public static final class_1792 field_41946 = register("netherite_upgrade_smithing_template");
    public static final class_1792 field_49818 = register("bolt_armor_trim_smithing_template");
    /**
     * Vanilla spawn eggs are SpawnEggItems; these plain items carry no entity type, so the
     * forEntity lookup in class_1826 never returns them.
     */
    public static final class_1792 field_22014 = register("hoglin_spawn_egg");
    public static final class_1792 field_28355 = register("axolotl_spawn_egg");
    public static final class_1792 field_28407 = register("glow_squid_spawn_egg");
    public static final class_1792 field_8607 = register("sheep_spawn_egg");
    public static final class_1792 field_8769 = register("trader_llama_spawn_egg");
    public static final class_1792 field_8852 = register("magma_cube_spawn_egg");
    /**
     * Vanilla gives these their own item classes; here they keep only the vanilla stack limits.
     */
    public static final class_1792 field_42708 = register("cherry_hanging_sign", new class_1792.class_1793().method_7889(16));
    public static final class_1792 field_27070 = register("spyglass", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_8251 = register("compass", new class_1792.class_1793().method_7889(1));
    public static final class_1792 field_42707 = register("cherry_chest_boat", new class_1792.class_1793().method_7889(1));
    /**
     * Only a max damage is set here, with none of the attack attributes or use behavior of the
     * vanilla classes.
     */
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1792.class_1793().method_7895(363));
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792.class_1793().method_7895(429));
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1792.class_1793().method_7895(495));
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1792.class_1793().method_7895(363));
    public static final class_1792 field_22022 = register("netherite_sword", new class_1792.class_1793().method_7895(2031));
    public static final class_1792 field_22026 = register("netherite_hoe", new class_1792.class_1793().method_7895(2031));
    public static final class_1792 field_22030 = register("netherite_boots", new class_1792.class_1793().method_7895(481));
    public static final class_1792 field_8547 = register("trident", new class_1792.class_1793().method_7895(250));
    public static final class_1792 field_49814 = register("mace", new class_1792.class_1793().method_7895(500));
    public static final class_1792 field_8255 = register("shield", new class_1819(new class_1792.class_1793().method_7895(336)));
    /** CHEST (the chest boat recipe names it through the chest block) */
    public static final class_1792 field_8106 = register("chest", new class_1747(class_2246.field_10034, new class_1792.class_1793()));

    private static class_1792 register(String id) { return register(id, new class_1792.class_1793()); }
    private static class_1792 register(String id, class_1792.class_1793 settings) { return register(id, new class_1792(settings)); }
    private static class_1792 register(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
}
