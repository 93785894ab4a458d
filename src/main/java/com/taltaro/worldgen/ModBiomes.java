/*
 * Builds the definitions of three biomes (Glimmerwood Forest, Shattered Highlands, Hollows) and
 * registers them under fixed keys. bootstrap is the one entry point. It fetches lookups for placed
 * features and carvers, hands them to one builder method per biome, and registers each returned
 * biome under its key. Each builder follows the same steps: fill a spawn list, add the shared
 * basic features, then vanilla and mod features, then set climate and visual and sound effects
 * before building. The public keys can be used without bootstrap, for example to test the biome at
 * a position.
 */
package com.taltaro.worldgen;

import com.taltaro.Taltaro;
import com.taltaro.entity.ModEntities;
import com.taltaro.particle.ModParticles;
import com.taltaro.sound.ModSounds;

import net.minecraft.class_1143;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_2398;
import net.minecraft.class_2893;
import net.minecraft.class_2922;
import net.minecraft.class_3864;
import net.minecraft.class_4761;
import net.minecraft.class_4763;
import net.minecraft.class_4967;
import net.minecraft.class_4968;
import net.minecraft.class_5321;
import net.minecraft.class_5483;
import net.minecraft.class_5485;
import net.minecraft.class_6796;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7924;

/**
 * The three custom biomes: their climate, mobs, features, sounds and particles.
 */
public final class ModBiomes {
    /**
     * Keys on the biome registry. Registration only happens in bootstrap, so a key on its own only
     * names a biome.
     */
    public static final class_5321<class_1959> GLIMMERWOOD_FOREST = key("glimmerwood_forest");
    public static final class_5321<class_1959> SHATTERED_HIGHLANDS = key("shattered_highlands");
    public static final class_5321<class_1959> HOLLOWS = key("hollows");

    private ModBiomes() {
    }

    /**
     * Must run during data bootstrap, because it needs the context's lookups. Each key is
     * registered exactly once here.
     */
    public static void bootstrap(class_7891<class_1959> context) {
        // Lookups let the generation builders resolve placed-feature and carver keys, such as
        // ModPlacedFeatures entries, by reference.
        class_7871<class_6796> features = context.method_46799(class_7924.field_41245);
        class_7871<class_2922<?>> carvers = context.method_46799(class_7924.field_41238);
        context.method_46838(GLIMMERWOOD_FOREST, glimmerwoodForest(features, carvers));
        context.method_46838(SHATTERED_HIGHLANDS, shatteredHighlands(features, carvers));
        context.method_46838(HOLLOWS, hollows(features, carvers));
    }

    /**
     * Mild climate (temperature 0.6, downfall 0.8) with precipitation, and mostly creature spawns.
     */
    private static class_1959 glimmerwoodForest(class_7871<class_6796> features,
                                                class_7871<class_2922<?>> carvers) {
        class_5483.class_5496 spawns = new class_5483.class_5496();
        // Adds a vanilla set of spawns first, so the entries below are added after it.
        class_3864.method_30581(spawns);
        // Each spawn entry gives a type, a weight and a group-size range. Here the weight is 12
        // with groups of 2 to 3. Among the three added creature entries, Glimmerwing weighs 12
        // against 4 and 4, before any weights from the vanilla set.
        spawns.method_31011(class_1311.field_6294, new class_5483.class_1964(ModEntities.GLIMMERWING, 12, 2, 3));
        spawns.method_31011(class_1311.field_6294, new class_5483.class_1964(class_1299.field_6140, 4, 2, 3));
        spawns.method_31011(class_1311.field_6294, new class_5483.class_1964(class_1299.field_17943, 4, 2, 4));

        class_5485.class_5495 gen = new class_5485.class_5495(features, carvers);
        // Shared features go in before the biome-specific ones, so within a generation step they
        // are placed ahead of those added later.
        addBasicFeatures(gen);

        class_3864.method_38568(gen);
        class_3864.method_17010(gen);
        class_3864.method_16977(gen);
        class_3864.method_16971(gen);
        class_3864.method_16982(gen);
        class_3864.method_16984(gen);

        // Both mod features share one generation step, so moss patches are placed before the
        // trees.
        gen.method_30992(class_2893.class_2895.field_13178, ModPlacedFeatures.GLIMMER_MOSS_PATCH);
        gen.method_30992(class_2893.class_2895.field_13178, ModPlacedFeatures.GLIMMERWOOD_TREES);

        // Colors are packed RGB hex values. The mood sound is the vanilla default. The extra chime
        // and star-mote particles each get a small chance.
        return new class_1959.class_1960()
                .method_48164(true)
                .method_8747(0.6f)
                .method_8727(0.8f)
                .method_24379(new class_4763.class_4764()
                        .method_30820(0x8A8FE0)
                        .method_24392(0xB4B6E8)
                        .method_24395(0x3B3F8F)
                        .method_24397(0x14163A)
                        .method_30822(0x5C62A8)
                        .method_30821(0x4E5398)
                        .method_24943(class_4968.field_23146)
                        .method_24944(new class_4967(ModSounds.GLIMMERWOOD_CHIME, 0.0015))
                        .method_24393(new class_4761(ModParticles.STAR_MOTE, 0.0012f))
                        .method_27346(class_1143.method_27283(ModSounds.MUSIC_GLIMMERWOOD))
                        .method_24391())
                .method_30974(spawns.method_31007())
                .method_30973(gen.method_46671())
                .method_30972();
    }

    /**
     * Cooler and drier than the forest (0.3 and 0.5), and the only biome here with extra vanilla
     * feature groups beyond the forest's.
     */
    private static class_1959 shatteredHighlands(class_7871<class_6796> features,
                                                 class_7871<class_2922<?>> carvers) {
        class_5483.class_5496 spawns = new class_5483.class_5496();
        class_3864.method_30581(spawns);
        // Hollowed spawns as a monster with weight 25 in groups of 1 to 2, alongside any monsters
        // from the vanilla set added above.
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(ModEntities.HOLLOWED, 25, 1, 2));
        spawns.method_31011(class_1311.field_6294, new class_5483.class_1964(class_1299.field_30052, 5, 1, 3));
        spawns.method_31011(class_1311.field_6294, new class_5483.class_1964(class_1299.field_6140, 4, 2, 3));

        class_5485.class_5495 gen = new class_5485.class_5495(features, carvers);
        addBasicFeatures(gen);

        class_3864.method_38568(gen);
        class_3864.method_17010(gen);
        class_3864.method_16977(gen);
        class_3864.method_16979(gen);
        class_3864.method_16982(gen);
        class_3864.method_16984(gen);
        class_3864.method_17008(gen);
        class_3864.method_17009(gen);

        // Outcrops and floating islands share a generation step separate from the sparse trees.
        gen.method_30992(class_2893.class_2895.field_13171, ModPlacedFeatures.CRYSTAL_OUTCROP);
        gen.method_30992(class_2893.class_2895.field_13171, ModPlacedFeatures.FLOATING_ISLAND);
        gen.method_30992(class_2893.class_2895.field_13178, ModPlacedFeatures.GLIMMERWOOD_TREES_SPARSE);

        return new class_1959.class_1960()
                .method_48164(true)
                .method_8747(0.3f)
                .method_8727(0.5f)
                .method_24379(new class_4763.class_4764()
                        .method_30820(0xA7B6FF)
                        .method_24392(0xC8D2FF)
                        .method_24395(0x5A6FD6)
                        .method_24397(0x1F2A66)
                        .method_30822(0xB7A6E8)
                        .method_30821(0x9F8FDA)
                        .method_24943(class_4968.field_23146)
                        .method_24944(new class_4967(ModSounds.HIGHLANDS_WIND, 0.002))
                        .method_27346(class_1143.method_27283(ModSounds.MUSIC_HIGHLANDS))
                        .method_24391())
                .method_30974(spawns.method_31007())
                .method_30973(gen.method_46671())
                .method_30972();
    }

    /**
     * No precipitation. It is also the only biome that skips the vanilla spawn set, so its spawn
     * list is exactly the entries below.
     */
    private static class_1959 hollows(class_7871<class_6796> features,
                                      class_7871<class_2922<?>> carvers) {
        // Seven monster entries total 50+50+40+40+10+40+25 = 255 weight, so Hollowed is picked
        // about 40/255, roughly 16%, of monster spawn rolls.
        class_5483.class_5496 spawns = new class_5483.class_5496();
        // The only non-monster entry: an ambient spawn with weight 10 and a fixed group size of 8.
        spawns.method_31011(class_1311.field_6303, new class_5483.class_1964(class_1299.field_6108, 10, 8, 8));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6051, 50, 4, 4));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6137, 50, 4, 4));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6079, 40, 4, 4));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6046, 40, 4, 4));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(class_1299.field_6091, 10, 1, 4));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(ModEntities.HOLLOWED, 40, 1, 2));
        spawns.method_31011(class_1311.field_6302, new class_5483.class_1964(ModEntities.SHARDLING, 25, 2, 3));

        class_5485.class_5495 gen = new class_5485.class_5495(features, carvers);
        addBasicFeatures(gen);

        // Only two vanilla groups beyond the basics, fewer than either other biome.
        class_3864.method_38568(gen);
        class_3864.method_17010(gen);

        // Geodes and crystals use different generation steps.
        gen.method_30992(class_2893.class_2895.field_13171, ModPlacedFeatures.STARSHARD_GEODE);
        gen.method_30992(class_2893.class_2895.field_13178, ModPlacedFeatures.STARSHARD_CRYSTAL);

        // Dark fog and sky colors, plus a loop sound. A custom mood sound uses delay 3000, search
        // extent 8 and offset 2.0, and the hum has a higher chance (0.006) than the other biomes'
        // additions.
        return new class_1959.class_1960()
                .method_48164(false)
                .method_8747(0.5f)
                .method_8727(0.4f)
                .method_24379(new class_4763.class_4764()
                        .method_30820(0x262140)
                        .method_24392(0x0B0A14)
                        .method_24395(0x2B2F6B)
                        .method_24397(0x0D0F26)
                        .method_30822(0x3E3A5C)
                        .method_30821(0x3A3656)
                        .method_24942(ModSounds.HOLLOWS_LOOP)
                        .method_24943(new class_4968(ModSounds.HOLLOWS_MOOD, 3000, 8, 2.0))
                        .method_24944(new class_4967(ModSounds.HOLLOWS_HUM, 0.006))
                        .method_24393(new class_4761(class_2398.field_22247, 0.0025f))
                        .method_27346(class_1143.method_27283(ModSounds.MUSIC_HOLLOWS))
                        .method_24391())
                .method_30974(spawns.method_31007())
                .method_30973(gen.method_46671())
                .method_30972();
    }

    // Vanilla features shared by all three biomes.
    private static void addBasicFeatures(class_5485.class_5495 gen) {
        // Every biome builder calls this once, right after creating its generation builder.
        class_3864.method_16983(gen);
        class_3864.method_32236(gen);
        class_3864.method_17004(gen);
        class_3864.method_17005(gen);
        class_3864.method_16996(gen);
        class_3864.method_16999(gen);
    }

    /**
     * Builds a biome registry key with the mod's namespace, shared by the three constants above.
     */
    private static class_5321<class_1959> key(String name) {
        return class_5321.method_29179(class_7924.field_41236, Taltaro.id(name));
    }
}
