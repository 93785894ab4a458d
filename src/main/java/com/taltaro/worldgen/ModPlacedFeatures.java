/*
 * Declares keys for placed features and, in bootstrap, pairs each key with a configured feature
 * from ModConfiguredFeatures plus its placement modifiers. Configured features are fetched through
 * a lookup on class_7924.field_41239, the registry that ModConfiguredFeatures.key uses, while this
 * class's keys sit under class_7924.field_41245. This keeps the two key sets apart even where
 * names match, as with FLOATING_ISLAND. Both tree entries share one configured tree and differ
 * only in the three arguments to class_6817.method_39736, while the other five pass their
 * modifiers as an ordered chain.
 */
package com.taltaro.worldgen;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;

import net.minecraft.class_2350;
import net.minecraft.class_2902;
import net.minecraft.class_5321;
import net.minecraft.class_5450;
import net.minecraft.class_5843;
import net.minecraft.class_5925;
import net.minecraft.class_6016;
import net.minecraft.class_6019;
import net.minecraft.class_6646;
import net.minecraft.class_6732;
import net.minecraft.class_6792;
import net.minecraft.class_6793;
import net.minecraft.class_6794;
import net.minecraft.class_6795;
import net.minecraft.class_6796;
import net.minecraft.class_6799;
import net.minecraft.class_6817;
import net.minecraft.class_6819;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

/**
 * Placed features control *where and how densely* configured features generate.
 */
public final class ModPlacedFeatures {
    /**
     * Both GLIMMERWOOD_TREES and GLIMMERWOOD_TREES_SPARSE resolve to the single GLIMMERWOOD_TREE
     * config, and every other key here matches one configured-feature key by name.
     */
    public static final class_5321<class_6796> GLIMMERWOOD_TREES =
            key("glimmerwood_trees");
    public static final class_5321<class_6796> GLIMMERWOOD_TREES_SPARSE =
            key("glimmerwood_trees_sparse");
    public static final class_5321<class_6796> GLIMMER_MOSS_PATCH =
            key("glimmer_moss_patch");
    public static final class_5321<class_6796> FLOATING_ISLAND =
            key("floating_island");
    public static final class_5321<class_6796> CRYSTAL_OUTCROP =
            key("crystal_outcrop");
    public static final class_5321<class_6796> STARSHARD_GEODE =
            key("starshard_geode");
    public static final class_5321<class_6796> STARSHARD_CRYSTAL =
            key("starshard_crystal");

    private ModPlacedFeatures() {}

    /**
     * Trees register through method_39737 and every other entry through method_40370, whose
     * modifier varargs are kept in the order written.
     */
    public static void bootstrap(class_7891<class_6796> registry) {
        // This lookup reads configured features rather than placed ones: it uses field_41239,
        // while key() below registers under field_41245.
        var configs = registry.method_46799(class_7924.field_41239);

        // This is the dense variant. Compared with the sparse one, its first count argument is 6
        // instead of 0, its float is 0.1F instead of 0.2F, and its last argument is 2 instead of
        // 1.
        class_6817.method_39737(registry, GLIMMERWOOD_TREES, configs.method_46747(ModConfiguredFeatures.GLIMMERWOOD_TREE),
                class_6819.method_39741(
                        class_6817.method_39736(6, 0.1F, 2), ModBlocks.GLIMMERWOOD_SAPLING));
        // The sparse variant shares the same tree and the same ModBlocks.GLIMMERWOOD_SAPLING
        // argument, so the two entries differ only in the method_39736 numbers.
        class_6817.method_39737(registry, GLIMMERWOOD_TREES_SPARSE, configs.method_46747(ModConfiguredFeatures.GLIMMERWOOD_TREE),
                class_6819.method_39741(
                        class_6817.method_39736(0, 0.2F, 1), ModBlocks.GLIMMERWOOD_SAPLING));

        // Like STARSHARD_CRYSTAL, this entry starts with class_6793.method_39623, while the
        // island, outcrop and geode start with class_6799.method_39659. Its heightmap constant,
        // field_13203, differs from the island's field_13197 and the outcrop's field_13194.
        class_6817.method_40370(registry, GLIMMER_MOSS_PATCH, configs.method_46747(ModConfiguredFeatures.GLIMMER_MOSS_PATCH),
                class_6793.method_39623(2),
                class_5450.method_39639(),
                class_5925.method_39638(class_2902.class_2903.field_13203),
                class_6792.method_39614());

        // This is the only entry with two class_6732.method_39656 modifiers: first the constant
        // from class_6016.method_34998(14), then class_6019.method_35017(0, 16). Both come after
        // the heightmap step, so reordering the chain changes the result.
        class_6817.method_40370(registry, FLOATING_ISLAND, configs.method_46747(ModConfiguredFeatures.FLOATING_ISLAND),
                class_6799.method_39659(3),
                class_5450.method_39639(),
                class_5925.method_39638(class_2902.class_2903.field_13197),
                class_6732.method_39656(class_6016.method_34998(14)),
                class_6732.method_39656(class_6019.method_35017(0, 16)),
                class_6792.method_39614());

        // Has the same four-step shape as the moss patch, but starts with
        // class_6799.method_39659(2) and uses a different heightmap constant.
        class_6817.method_40370(registry, CRYSTAL_OUTCROP, configs.method_46747(ModConfiguredFeatures.CRYSTAL_OUTCROP),
                class_6799.method_39659(2),
                class_5450.method_39639(),
                class_5925.method_39638(class_2902.class_2903.field_13194),
                class_6792.method_39614());

        // The geode and the crystal both start their class_6795.method_39634 bounds at
        // class_5843.method_33846(8), but the geode ends at method_33841(0) and the crystal at
        // method_33841(40).
        class_6817.method_40370(registry, STARSHARD_GEODE, configs.method_46747(ModConfiguredFeatures.STARSHARD_GEODE),
                class_6799.method_39659(10),
                class_5450.method_39639(),
                class_6795.method_39634(
                        class_5843.method_33846(8),
                        class_5843.method_33841(0)),
                class_6792.method_39614());

        // This is the longest chain. After the count and bounds it runs class_6794.method_39629
        // with class_2350.field_11033, two class_6646 predicates and 12, then a fixed class_6732
        // offset of 1. It ends with class_6792.method_39614, which closes every method_40370 entry
        // after class_5450.method_39639.
        class_6817.method_40370(registry, STARSHARD_CRYSTAL, configs.method_46747(ModConfiguredFeatures.STARSHARD_CRYSTAL),
                class_6793.method_39623(24),
                class_5450.method_39639(),
                class_6795.method_39634(
                        class_5843.method_33846(8),
                        class_5843.method_33841(40)),
                class_6794.method_39629(
                        class_2350.field_11033,
                        class_6646.method_39585(),
                        class_6646.field_35696,
                        12),
                class_6732.method_39656(class_6016.method_34998(1)),
                class_6792.method_39614());
    }

    /**
     * Scopes Taltaro.id(name) to class_7924.field_41245, not to the registry
     * ModConfiguredFeatures.key uses, so same-named keys in the two classes name different
     * entries.
     */
    private static class_5321<class_6796> key(String name) {
        return class_5321.method_29179(class_7924.field_41245, Taltaro.id(name));
    }
}
