// Stand-in for Minecraft's ItemTags (net.minecraft.registry.tag.ItemTags), not available here.
package net.minecraft;

/**
 * Declares only some of the game's item tags. Each is a tag key in the item registry whose
 * identifier is in the game's own namespace, as in ItemTags.
 */
public class class_3489 {
    public static final class_6862<class_1792> field_15526 = of("stairs"), field_15528 = of("saplings"),
        field_15533 = of("signs"), field_15534 = of("wooden_slabs"), field_15535 = of("slabs"), field_15536 = of("boats"),
        field_15537 = of("planks"), field_15540 = of("wooden_pressure_plates"), field_15550 = of("wooden_trapdoors"),
        field_15552 = of("wooden_doors"), field_15555 = of("wooden_buttons"), field_15557 = of("wooden_stairs"),
        field_15558 = of("leaves"), field_15560 = of("walls"), field_17620 = of("wooden_fences"),
        field_22277 = of("beacon_payment_items"), field_23212 = of("logs_that_burn"), field_38080 = of("chest_boats"),
        field_40108 = of("hanging_signs"), field_40858 = of("fence_gates"), field_41890 = of("trimmable_armor"),
        field_41891 = of("trim_materials"), field_41892 = of("trim_templates"), field_42610 = of("decorated_pot_sherds"),
        field_42611 = of("swords"), field_42612 = of("axes"), field_42613 = of("hoes"), field_42614 = of("pickaxes"),
        field_42615 = of("shovels"), field_48294 = of("foot_armor"), field_48295 = of("leg_armor"),
        field_48296 = of("chest_armor"), field_48297 = of("head_armor"), field_48305 = of("enchantable/weapon"),
        field_48310 = of("enchantable/durability"), field_48314 = of("enchantable/vanishing"),
        field_50107 = of("enchantable/fire_aspect"), field_50108 = of("enchantable/sharp_weapon");

    private static class_6862<class_1792> of(String id) { return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id)); }
}
