// Stand-in for Minecraft's BlockTags (net.minecraft.registry.tag.BlockTags), not available here.
package net.minecraft;

/**
 * Declares only some of the game's block tags. Each is a tag key in the block registry whose
 * identifier is in the game's own namespace, as in BlockTags.
 */
public class class_3481 {
    public static final class_6862<class_2248> field_15459 = of("stairs"), field_15462 = of("saplings"),
        field_15468 = of("wooden_slabs"), field_15469 = of("slabs"), field_15470 = of("flower_pots"), field_15471 = of("planks"),
        field_15472 = of("standing_signs"), field_15477 = of("wooden_pressure_plates"), field_15490 = of("impermeable"),
        field_15491 = of("wooden_trapdoors"), field_15492 = of("wall_signs"), field_15494 = of("wooden_doors"),
        field_15499 = of("wooden_buttons"), field_15502 = of("wooden_stairs"), field_15503 = of("leaves"),
        field_15504 = of("walls"), field_17619 = of("wooden_fences"), field_22275 = of("beacon_base_blocks"),
        field_23210 = of("logs_that_burn"), field_25147 = of("fence_gates"), field_26986 = of("crystal_sound_blocks"),
        field_28622 = of("moss_replaceable"), field_33713 = of("mineable/axe"), field_33714 = of("mineable/hoe"),
        field_33715 = of("mineable/pickaxe"), field_33716 = of("mineable/shovel"), field_33718 = of("needs_iron_tool"),
        field_33757 = of("features_cannot_replace"), field_33863 = of("geode_invalid_blocks"),
        field_35567 = of("animals_spawnable_on"), field_39030 = of("overworld_natural_logs"),
        field_40103 = of("ceiling_hanging_signs"), field_40104 = of("wall_hanging_signs"),
        field_43170 = of("combination_step_sound_blocks"), field_49925 = of("incorrect_for_diamond_tool");

    private static class_6862<class_2248> of(String id) { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(id)); }
}
