/*
 * Declares the keys for the mod's configured features and, in bootstrap, binds each key to a
 * feature type plus its configuration. Every key is built by key(), which scopes Taltaro.id(name)
 * to the same registry that bootstrap's lookup reads, so one entry can nest another, as the moss
 * patch does with the carpet. Only the floating island and the crystal outcrop use custom types
 * from ModFeatures, and both pass the same class_3111.field_24894 configuration. The other entries
 * reuse vanilla types filled with mod blocks. ModPlacedFeatures later fetches these same keys to
 * attach placement rules.
 */
package com.taltaro.worldgen;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.worldgen.feature.ModFeatures;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3111;
import net.minecraft.class_3175;
import net.minecraft.class_3481;
import net.minecraft.class_4643;
import net.minecraft.class_4651;
import net.minecraft.class_5204;
import net.minecraft.class_5321;
import net.minecraft.class_5585;
import net.minecraft.class_5586;
import net.minecraft.class_5587;
import net.minecraft.class_5589;
import net.minecraft.class_5927;
import net.minecraft.class_5932;
import net.minecraft.class_6005;
import net.minecraft.class_6016;
import net.minecraft.class_6017;
import net.minecraft.class_6019;
import net.minecraft.class_6642;
import net.minecraft.class_6803;
import net.minecraft.class_6817;
import net.minecraft.class_7891;
import net.minecraft.class_7924;
import net.minecraft.class_8178;
import net.minecraft.class_8180;

/**
 * Feature configurations. We lean on vanilla feature *types* wherever possible
 * (trees, carpets, patches) and only introduce custom types for the features —
 * floating islands, crystal outcrops — that genuinely need novel generation.
 */
public final class ModConfiguredFeatures {
    /**
     * Keys are only identifiers, and each gets its value when bootstrap registers it.
     * ModPlacedFeatures looks up every key here except GLIMMER_MOSS_CARPET, which is referenced
     * only from the moss patch, so changing a name string changes the identifier both classes use.
     */
    public static final class_5321<class_2975<?, ?>> GLIMMERWOOD_TREE =
            key("glimmerwood_tree");
    public static final class_5321<class_2975<?, ?>> GLIMMER_MOSS_CARPET =
            key("glimmer_moss_carpet");
    public static final class_5321<class_2975<?, ?>> GLIMMER_MOSS_PATCH =
            key("glimmer_moss_patch");
    public static final class_5321<class_2975<?, ?>> FLOATING_ISLAND =
            key("floating_island");
    public static final class_5321<class_2975<?, ?>> CRYSTAL_OUTCROP =
            key("crystal_outcrop");
    public static final class_5321<class_2975<?, ?>> STARSHARD_GEODE =
            key("starshard_geode");
    public static final class_5321<class_2975<?, ?>> STARSHARD_CRYSTAL =
            key("starshard_crystal");

    /**
     * Holds only static keys and bootstrap, so it is never instantiated.
     */
    private ModConfiguredFeatures() {}

    /**
     * Each method_39708 call binds one key to a feature type and config, and each of the seven
     * keys above is registered exactly once.
     */
    public static void bootstrap(class_7891<class_2975<?, ?>> registry) {
        // This lookup uses class_7924.field_41239, the same registry key that key() uses, so
        // configs.method_46747 can turn a key declared here into a holder that another config can
        // nest.
        var configs = registry.method_46799(class_7924.field_41239);

        // Places the single ModBlocks.GLIMMER_MOSS_CARPET block through class_3175; within these
        // files nothing gives it a placement of its own, and it is used only inside the moss patch
        // below.
        class_6803.method_39708(registry, GLIMMER_MOSS_CARPET, class_3031.field_13518,
                new class_3175(class_4651.method_38432(ModBlocks.GLIMMER_MOSS_CARPET)));

        // Combines a provider for ModBlocks.GLIMMER_MOSS with the carpet feature, which is fetched
        // by key through configs and wrapped by class_6817.method_40369. This entry therefore
        // depends on GLIMMER_MOSS_CARPET being registered in the same bootstrap.
        class_6803.method_39708(registry, GLIMMER_MOSS_PATCH, class_3031.field_29250, new class_5927(
                class_3481.field_28622,
                class_4651.method_38432(ModBlocks.GLIMMER_MOSS),
                class_6817.method_40369(configs.method_46747(GLIMMER_MOSS_CARPET)),
                class_5932.field_29314, class_6016.method_34998(1), 0.0F, 5, 0.35F,
                class_6019.method_35017(2, 4), 0.3F));

        // Uses the mod's own feature type with the shared class_3111.field_24894 config, so it
        // carries no per-entry settings here, and any tuning is done in the ModFeatures type
        // itself.
        class_6803.method_39708(registry, FLOATING_ISLAND, ModFeatures.FLOATING_ISLAND,
                class_3111.field_24894);

        // Like the floating island, this uses a ModFeatures type and the same shared config.
        class_6803.method_39708(registry, CRYSTAL_OUTCROP, ModFeatures.CRYSTAL_OUTCROP,
                class_3111.field_24894);

        // Reuses a vanilla feature type. Its block providers mix vanilla blocks with
        // DEEPSLATE_STARSHARD_ORE and SKYWRIGHT_STONE, and its list holds a single state, the
        // default state of STARSHARD_CLUSTER from method_9564.
        class_6803.method_39708(registry, STARSHARD_GEODE, class_3031.field_27312, new class_5589(
                new class_5585(
                        class_4651.method_38432(class_2246.field_10124),
                        class_4651.method_38432(class_2246.field_27159),
                        class_4651.method_38432(ModBlocks.DEEPSLATE_STARSHARD_ORE),
                        class_4651.method_38432(ModBlocks.SKYWRIGHT_STONE),
                        class_4651.method_38432(class_2246.field_29032),
                        List.of(ModBlocks.STARSHARD_CLUSTER.method_9564()),
                        class_3481.field_33757,
                        class_3481.field_33863),
                new class_5587(1.7, 2.2, 3.2, 4.2),
                new class_5586(0.95, 2.0, 2), 0.12, 0.35, true,
                class_6019.method_35017(4, 6), class_6019.method_35017(3, 4), class_6019.method_35017(1, 2),
                -16, 16, 0.05, 1));

        // Uses the same feature type and config class as the carpet but places STARSHARD_CLUSTER;
        // ModPlacedFeatures places it on its own, apart from the geode.
        class_6803.method_39708(registry, STARSHARD_CRYSTAL, class_3031.field_13518,
                new class_3175(class_4651.method_38432(ModBlocks.STARSHARD_CLUSTER)));

        // Glimmerwood: branching trunk with one to three equally likely branches.
        class_6803.method_39708(registry, GLIMMERWOOD_TREE, class_3031.field_24134, new class_4643.class_4644(
                class_4651.method_38432(ModBlocks.GLIMMERWOOD_LOG),
                new class_8180(7, 1, 0,
                        new class_6642(class_6005.<class_6017>method_34971()
                                .method_34975(class_6016.method_34998(1), 1)
                                .method_34975(class_6016.method_34998(2), 1)
                                .method_34975(class_6016.method_34998(3), 1)
                                .method_34974()),
                        class_6019.method_35017(2, 4), class_6019.method_35017(-4, -3),
                        class_6019.method_35017(-1, 0)),
                class_4651.method_38432(ModBlocks.GLIMMERWOOD_LEAVES),
                new class_8178(class_6016.method_34998(4), class_6016.method_34998(0), class_6016.method_34998(5),
                        0.25F, 0.5F, 0.16666667F, 0.33333334F),
                new class_5204(1, 0, 2))
                .method_27374().method_23445());
    }

    /**
     * Scopes the id from Taltaro.id to class_7924.field_41239. Passing the same name twice would
     * give two constants that name one entry.
     */
    private static class_5321<class_2975<?, ?>> key(String name) {
        return class_5321.method_29179(class_7924.field_41239, Taltaro.id(name));
    }
}
