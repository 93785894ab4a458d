/*
 * Lays out where the mod's items and blocks appear in the creative inventory: one dedicated
 * Taltaro tab that lists everything, and extra placements inside existing tabs. register() first
 * registers the Taltaro tab under TALTARO_KEY with an icon, a title and an entries lambda that
 * adds items group by group. It then attaches one Fabric modifyEntriesEvent listener per existing
 * tab, each inserting items next to a chosen anchor item. GLIMMERWOOD_SET and SKYWRIGHT_SET feed
 * both paths, so their order decides both the Taltaro tab listing and the order of the run
 * inserted into an existing tab.
 */
package com.taltaro.item;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.item.custom.SunlanceItem;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Creative tabs: the Taltaro tab, plus placements of Taltaro items in the vanilla tabs. */
public final class ModItemGroups {
    /**
     * Registry key for the Taltaro tab, built from the tab registry key and Taltaro.id("taltaro");
     * register() passes it when registering the tab, so the tab's id comes from here.
     */
    public static final class_5321<class_1761> TALTARO_KEY = class_5321.method_29179(
        class_7924.field_44688,
        Taltaro.id("taltaro")
    );
    /**
     * Used as the key of the translatable tab title built in register(); the language files need
     * an entry under this exact string for the title to show as text.
     */
    public static final String TALTARO_TRANSLATION_KEY = "itemGroup.taltaro";

    /** All Glimmerwood wood variants, in tab order. */
    private static final List<class_1935> GLIMMERWOOD_SET = List.of(
        ModBlocks.GLIMMERWOOD_LOG,
        ModBlocks.GLIMMERWOOD_WOOD,
        ModBlocks.STRIPPED_GLIMMERWOOD_LOG,
        ModBlocks.STRIPPED_GLIMMERWOOD_WOOD,
        ModBlocks.GLIMMERWOOD_PLANKS,
        ModBlocks.GLIMMERWOOD_STAIRS,
        ModBlocks.GLIMMERWOOD_SLAB,
        ModBlocks.GLIMMERWOOD_FENCE,
        ModBlocks.GLIMMERWOOD_FENCE_GATE,
        ModBlocks.GLIMMERWOOD_DOOR,
        ModBlocks.GLIMMERWOOD_TRAPDOOR,
        ModBlocks.GLIMMERWOOD_PRESSURE_PLATE,
        ModBlocks.GLIMMERWOOD_BUTTON
    );

    /** All Skywright Stone variants, in tab order. */
    private static final List<class_1935> SKYWRIGHT_SET = List.of(
        ModBlocks.SKYWRIGHT_STONE,
        ModBlocks.SKYWRIGHT_STONE_STAIRS,
        ModBlocks.SKYWRIGHT_STONE_SLAB,
        ModBlocks.SKYWRIGHT_STONE_WALL,
        ModBlocks.POLISHED_SKYWRIGHT_STONE,
        ModBlocks.POLISHED_SKYWRIGHT_STONE_STAIRS,
        ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB,
        ModBlocks.POLISHED_SKYWRIGHT_STONE_WALL,
        ModBlocks.SKYWRIGHT_BRICKS,
        ModBlocks.CRACKED_SKYWRIGHT_BRICKS,
        ModBlocks.SKYWRIGHT_BRICK_STAIRS,
        ModBlocks.SKYWRIGHT_BRICK_SLAB,
        ModBlocks.SKYWRIGHT_BRICK_WALL,
        ModBlocks.CHISELED_SKYWRIGHT_STONE
    );

    /**
     * All members are static, so the class is never instantiated.
     */
    private ModItemGroups() {}

    /**
     * Registers the Taltaro tab and then hooks the vanilla tabs. The entries lambdas run when a
     * tab's contents are built, not during this call.
     */
    public static void register() {
        // Registers the built tab under TALTARO_KEY; the icon is given as a supplier, so its Heart
        // of a Star stack is created only when the icon is requested, not during this call.
        class_2378.method_39197(class_7923.field_44687, TALTARO_KEY, FabricItemGroup.builder()
            .method_47320(() -> new class_1799(ModItems.HEART_OF_A_STAR))
            .method_47321(class_2561.method_43471(TALTARO_TRANSLATION_KEY))
            .method_47317((context, entries) -> {
                // Materials and tools
                entries.method_45421(ModItems.STARSHARD);
                entries.method_45421(ModItems.STARSTEEL_NUGGET);
                entries.method_45421(ModItems.STARSTEEL_INGOT);
                entries.method_45421(ModItems.STARSTEEL_SWORD);
                entries.method_45421(ModItems.STARSTEEL_PICKAXE);
                entries.method_45421(ModItems.STARSTEEL_AXE);
                entries.method_45421(ModItems.STARSTEEL_SHOVEL);
                entries.method_45421(ModItems.STARSTEEL_HOE);
                entries.method_45421(ModItems.SKYWRIGHT_CODEX);
                entries.method_45421(ModItems.TELESCOPE);

                // Weapons and gear
                entries.method_45421(ModItems.GLAIVE);
                entries.method_45421(ModItems.SUNLANCE);
                // A second Sunlance goes in as a prepared stack through the stack-taking add call,
                // right after the plain one, so the tab shows both an uncharged and a fully
                // charged Sunlance.
                entries.method_45420(fullSunlance());
                entries.method_45421(ModItems.STARSHARD_CHAKRAM);
                entries.method_45421(ModItems.LANTERN_FLAIL);
                entries.method_45421(ModItems.MIRROR_SHIELD);
                entries.method_45421(ModItems.STARSEVER);
                // Armor pieces are added in the iteration order of ModItems.ARMOR, so reordering
                // that list reorders this part of the tab.
                ModItems.ARMOR.forEach(entries::method_45421);

                // Other items
                entries.method_45421(ModItems.SHROUD_SCRAP);
                entries.method_45421(ModItems.ECLIPSE_SHARD);
                entries.method_45421(ModItems.GLIMMER_DUST);
                entries.method_45421(ModItems.STAR_KEY);

                // Sherds, templates and spawn eggs
                ModItems.SHERDS.forEach(entries::method_45421);
                entries.method_45421(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE);
                ModItems.SPAWN_EGGS.forEach(entries::method_45421);
                // Template entries are not item-likes themselves; item() supplies the item that is
                // added for each one.
                ModItems.TEMPLATES.forEach(template -> entries.method_45421(template.item()));

                // Blocks: resources and metal
                entries.method_45421(ModBlocks.STARSHARD_ORE);
                entries.method_45421(ModBlocks.DEEPSLATE_STARSHARD_ORE);
                entries.method_45421(ModBlocks.STARSHARD_BLOCK);
                entries.method_45421(ModBlocks.STARSHARD_CLUSTER);
                entries.method_45421(ModBlocks.STARSTEEL_BLOCK);
                entries.method_45421(ModBlocks.WEATHERED_STARSTEEL);
                entries.method_45421(ModBlocks.STARGLASS);

                // Blocks: stone and wood variants
                SKYWRIGHT_SET.forEach(entries::method_45421);
                GLIMMERWOOD_SET.forEach(entries::method_45421);
                entries.method_45421(ModItems.GLIMMERWOOD_SIGN);
                entries.method_45421(ModItems.GLIMMERWOOD_HANGING_SIGN);
                entries.method_45421(ModItems.GLIMMERWOOD_BOAT);
                entries.method_45421(ModItems.GLIMMERWOOD_CHEST_BOAT);

                // Blocks: vegetation and light
                entries.method_45421(ModBlocks.GLIMMERWOOD_LEAVES);
                entries.method_45421(ModBlocks.GLIMMERWOOD_SAPLING);
                entries.method_45421(ModBlocks.GLIMMER_MOSS);
                entries.method_45421(ModBlocks.GLIMMER_MOSS_CARPET);
                entries.method_45421(ModBlocks.CRYSTAL_LANTERN);

                // Blocks: star chart, lens, mirror, receiver, murals, seal, lock and altar
                entries.method_45421(ModBlocks.STAR_CHART);
                entries.method_45421(ModBlocks.LENS);
                entries.method_45421(ModBlocks.MIRROR);
                entries.method_45421(ModBlocks.RECEIVER);
                ModBlocks.MURALS.forEach(entries::method_45421);
                entries.method_45421(ModBlocks.STAR_SEAL);
                entries.method_45421(ModBlocks.STAR_LOCK);
                entries.method_45421(ModBlocks.ECLIPSE_ALTAR);

                // Heart of a star and music disc
                entries.method_45421(ModItems.HEART_OF_A_STAR);
                entries.method_45421(ModItems.MUSIC_DISC_FALLEN_STAR);
            })
            .method_47324());

        // Place items next to vanilla counterparts in the vanilla tabs
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            // stacks() turns each set into a list of stacks for this addAfter call; the whole set
            // goes in as one run directly after the anchor, keeping list order.
            entries.addAfter(class_1802.field_42701, stacks(GLIMMERWOOD_SET));
            entries.addAfter(class_1802.field_28863, stacks(SKYWRIGHT_SET));
            // The anchor is CHISELED_SKYWRIGHT_STONE, the last element of SKYWRIGHT_SET, so this
            // line relies on the line above having already inserted that stone into this tab; the
            // murals then follow the Skywright run.
            entries.addAfter(ModBlocks.CHISELED_SKYWRIGHT_STONE, ModBlocks.MURALS.toArray(class_1935[]::new));
            // Two stacks after one anchor are inserted in argument order, so the plain Starsteel
            // block comes before the weathered one.
            entries.addAfter(class_1802.field_22018, new class_1799(ModBlocks.STARSTEEL_BLOCK), new class_1799(ModBlocks.WEATHERED_STARSTEEL));
            entries.addAfter(class_1802.field_27064, new class_1799(ModBlocks.STARSHARD_BLOCK));
        });
        // This tab gets only one addition, so the listener is a single expression rather than a
        // block.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41059).register(entries ->
            entries.addAfter(class_1802.field_8838, ModBlocks.STARGLASS)
        );
        // Natural-generation style additions: each anchor gets its own matching block, and paired
        // blocks such as the two ores or the moss and its carpet are inserted together in argument
        // order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40743).register(entries -> {
            entries.addAfter(class_1802.field_29022, ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE);
            entries.addAfter(class_1802.field_42692, ModBlocks.GLIMMERWOOD_LOG);
            entries.addAfter(class_1802.field_42694, ModBlocks.GLIMMERWOOD_LEAVES);
            entries.addAfter(class_1802.field_42688, ModBlocks.GLIMMERWOOD_SAPLING);
            entries.addAfter(class_1802.field_28653, ModBlocks.GLIMMER_MOSS, ModBlocks.GLIMMER_MOSS_CARPET);
            entries.addAfter(class_1802.field_27069, ModBlocks.STARSHARD_CLUSTER);
        });
        // Decorative and utility placements: the lantern, both sign items, the star chart and the
        // Heart of a Star each sit after a separate anchor.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            entries.addAfter(class_1802.field_22016, ModBlocks.CRYSTAL_LANTERN);
            entries.addAfter(class_1802.field_42708, ModItems.GLIMMERWOOD_SIGN, ModItems.GLIMMERWOOD_HANGING_SIGN);
            entries.addAfter(class_1802.field_16313, ModBlocks.STAR_CHART);
            entries.addAfter(class_1802.field_8712, ModItems.HEART_OF_A_STAR);
        });
        // The lens, mirror and receiver are inserted together as one run after a single anchor.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries ->
            entries.addAfter(class_1802.field_8537, ModBlocks.LENS, ModBlocks.MIRROR, ModBlocks.RECEIVER)
        );
        // Boats, telescope, codex and the Starsteel tools each get their own anchor in this tab.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.addAfter(class_1802.field_42707, ModItems.GLIMMERWOOD_BOAT, ModItems.GLIMMERWOOD_CHEST_BOAT);
            entries.addAfter(class_1802.field_27070, ModItems.TELESCOPE);
            entries.addAfter(class_1802.field_8674, ModItems.SKYWRIGHT_CODEX);
            // Here the order is shovel, pickaxe, axe, hoe, unlike the pickaxe-first order in the
            // Taltaro tab.
            entries.addAfter(class_1802.field_22026, ModItems.STARSTEEL_SHOVEL, ModItems.STARSTEEL_PICKAXE, ModItems.STARSTEEL_AXE, ModItems.STARSTEEL_HOE);
        });
        // The weapons are split over three anchors, and armor is inserted as one run after a
        // fourth.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.addAfter(class_1802.field_22022, ModItems.STARSTEEL_SWORD, ModItems.STARSEVER, ModItems.GLAIVE, ModItems.LANTERN_FLAIL);
            entries.addAfter(class_1802.field_8547, ModItems.STARSHARD_CHAKRAM, ModItems.SUNLANCE);
            entries.addAfter(class_1802.field_8255, ModItems.MIRROR_SHIELD);
            // ARMOR is mapped to stacks so that the list overload of addAfter can insert the whole
            // set in its list order.
            entries.addAfter(class_1802.field_22030, ModItems.ARMOR.stream().map(class_1799::new).toList());
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.addAfter(class_1802.field_27063, ModItems.STARSHARD);
            entries.addAfter(class_1802.field_22020, ModItems.STARSTEEL_INGOT);
            entries.addAfter(class_1802.field_8397, ModItems.STARSTEEL_NUGGET);
            entries.addAfter(class_1802.field_8601, ModItems.GLIMMER_DUST);
            // Sherds are converted to stacks and inserted as one run in the order of
            // ModItems.SHERDS.
            entries.addAfter(class_1802.field_43220, ModItems.SHERDS.stream().map(class_1799::new).toList());
            entries.addAfter(class_1802.field_49818, ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE);
            // Templates are mapped through item() before becoming stacks, matching how the Taltaro
            // tab adds them.
            entries.addAfter(class_1802.field_41946, ModItems.TEMPLATES.stream().map(template -> new class_1799(template.item())).toList());
        });
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries -> {
            // Each spawn egg is placed on its own, before or after a separate anchor, so the eggs
            // land at scattered positions rather than as one run; the Hollowed egg is the only one
            // placed after its anchor.
            entries.addBefore(class_1802.field_28355, ModItems.ASTRAL_SENTINEL_SPAWN_EGG);
            entries.addBefore(class_1802.field_28407, ModItems.GLIMMERWING_SPAWN_EGG);
            entries.addBefore(class_1802.field_8769, ModItems.THE_ECLIPSED_SPAWN_EGG);
            entries.addAfter(class_1802.field_22014, ModItems.HOLLOWED_SPAWN_EGG);
            entries.addBefore(class_1802.field_8852, ModItems.LURKER_SPAWN_EGG);
            entries.addBefore(class_1802.field_8607, ModItems.SHARDLING_SPAWN_EGG);
        });
    }

    /** A Sunlance at full charge, listed beside the empty one in the tab. */
    private static class_1799 fullSunlance() {
        // Starts from an ordinary Sunlance stack.
        class_1799 stack = new class_1799(ModItems.SUNLANCE);
        // Sets the Integer SUNLIGHT component to SunlanceItem.MAX_SUNLIGHT; no clamping happens
        // here, so this stack always carries whatever that constant holds.
        stack.method_57379(ModComponents.SUNLIGHT, SunlanceItem.MAX_SUNLIGHT);
        return stack;
    }

    /** Wraps a list of item-likes into stacks. */
    private static List<class_1799> stacks(List<class_1935> items) {
        // Each item-like becomes one new stack, in the same order as the input list, and
        // Stream.toList returns an unmodifiable list.
        return items.stream().map(class_1799::new).toList();
    }
}
