/*
 * Creates nine entity types as static fields, each built and registered under the mod's namespace
 * through the private helper while the class initialises, so the first call to register() finds
 * them all in the registry already. register() then gives the six mob types default attributes,
 * and gives the four mobs that spawn naturally a placement rule and a biome spawn entry. The
 * sentinel and the eclipsed get attributes but no spawn rules here, and the three types built with
 * class_1311.field_17715 get neither.
 */
package com.taltaro.entity;

import com.taltaro.Taltaro;
import com.taltaro.entity.mob.AstralSentinelEntity;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.entity.mob.GlimmerwingEntity;
import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.entity.mob.LurkerEntity;
import com.taltaro.entity.mob.ShardlingEntity;
import com.taltaro.tag.ModTags;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_1972;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

/** Entity type registry + spawn rules. Entity IDs are save-stable — don't rename. */
public final class ModEntities {
    public static final class_1299<ChakramEntity> STARSHARD_CHAKRAM = register("starshard_chakram",
            class_1299.class_1300.<ChakramEntity>method_5903(ChakramEntity::new, class_1311.field_17715)
                    .method_17687(0.6f, 0.25f).method_27299(4).method_27300(1));

    public static final class_1299<GlimmerwingEntity> GLIMMERWING = register("glimmerwing",
            class_1299.class_1300.method_5903(GlimmerwingEntity::new, class_1311.field_6294)
                    .method_17687(0.6f, 0.5f).method_55687(0.3f).method_27299(8));

    public static final class_1299<HollowedEntity> HOLLOWED = register("hollowed",
            class_1299.class_1300.method_5903(HollowedEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 2.6f).method_55687(2.3f).method_27299(8));

    public static final class_1299<ShardlingEntity> SHARDLING = register("shardling",
            class_1299.class_1300.method_5903(ShardlingEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 0.6f).method_55687(0.35f).method_27299(8));

    public static final class_1299<LurkerEntity> LURKER = register("lurker",
            class_1299.class_1300.method_5903(LurkerEntity::new, class_1311.field_6302)
                    .method_17687(0.8f, 2.1f).method_55687(1.6f).method_27299(8));

    /**
     * The sentinel and the eclipsed add method_19947 and larger method_27299 values, 10 and 16
     * against 8 for the smaller mobs; neither gets a spawn restriction or a biome entry in
     * register().
     */
    public static final class_1299<AstralSentinelEntity> ASTRAL_SENTINEL = register("astral_sentinel",
            class_1299.class_1300.method_5903(AstralSentinelEntity::new, class_1311.field_6302)
                    .method_17687(1.6f, 3.2f).method_55687(2.7f).method_19947().method_27299(10));

    public static final class_1299<EclipsedEntity> THE_ECLIPSED = register("the_eclipsed",
            class_1299.class_1300.method_5903(EclipsedEntity::new, class_1311.field_6302)
                    .method_17687(3.6f, 7.0f).method_55687(5.0f).method_19947().method_27299(16)
                    .method_27300(1));

    // Boss projectiles — short tracking, snappy sync.
    public static final class_1299<StarboltEntity> STARBOLT = register("starbolt",
            class_1299.class_1300.<StarboltEntity>method_5903(StarboltEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f).method_19947().method_27299(8).method_27300(1));

    public static final class_1299<ArcSlashEntity> ARC_SLASH = register("arc_slash",
            class_1299.class_1300.<ArcSlashEntity>method_5903(ArcSlashEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f).method_19947().method_27299(8).method_27300(1));

    private ModEntities() {}

    /**
     * Calls method_5905 with the bare name and registers the result in class_7923.field_41177
     * under Taltaro.id(name), so one string serves as both registry path and build argument. The
     * registered value is returned, so each field holds what the registry holds.
     */
    private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, Taltaro.id(name), builder.method_5905(name));
    }

    /**
     * Only the six mob types get default attributes, each from its own createAttributes().
     */
    public static void register() {
        FabricDefaultAttributeRegistry.register(GLIMMERWING, GlimmerwingEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(HOLLOWED, HollowedEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(SHARDLING, ShardlingEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(LURKER, LurkerEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(ASTRAL_SENTINEL, AstralSentinelEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(THE_ECLIPSED, EclipsedEntity.createAttributes());

        // Placement rules for the four naturally spawning mobs, all with class_9169.field_48745.
        // Glimmerwing alone uses the class_2902.class_2903.field_13197 heightmap, hollowed reuses
        // class_1588::method_20680 instead of a predicate of its own, and shardling and lurker use
        // their own canSpawn.
        class_1317.method_20637(GLIMMERWING, class_9169.field_48745, class_2902.class_2903.field_13197,
                GlimmerwingEntity::canSpawn);
        class_1317.method_20637(HOLLOWED, class_9169.field_48745, class_2902.class_2903.field_13203,
                class_1588::method_20680);
        class_1317.method_20637(SHARDLING, class_9169.field_48745, class_2902.class_2903.field_13203,
                ShardlingEntity::canSpawn);
        class_1317.method_20637(LURKER, class_9169.field_48745, class_2902.class_2903.field_13203, LurkerEntity::canSpawn);

        // addSpawn's last three numbers are weight, minimum group size and maximum group size:
        // glimmerwing weighs 6 in groups of 2 to 3, hollowed 8 in 1 to 2, shardling 10 in 1 to 3,
        // and lurker 40, always alone. Weight counts against the other entries of the same spawn
        // group, so in a biome that has both the hollowed and the lurker entries a lurker is
        // picked five times as often.
        BiomeModifications.addSpawn(BiomeSelectors.tag(ModTags.Biomes.SPAWNS_GLIMMERWING),
                class_1311.field_6294, GLIMMERWING, 6, 2, 3);
        // Hollowed and shardlings never spawn in these two biomes.
        Predicate<BiomeSelectionContext> notMushroomOrDeepDark = BiomeSelectors.excludeByKey(
                class_1972.field_9462, class_1972.field_37543);
        // The tag selector is narrowed by notMushroomOrDeepDark, so a biome listed in the tag but
        // excluded by key still gets no hollowed.
        BiomeModifications.addSpawn(BiomeSelectors.tag(ModTags.Biomes.SPAWNS_HOLLOWED).and(notMushroomOrDeepDark),
                class_1311.field_6302, HOLLOWED, 8, 1, 2);
        BiomeModifications.addSpawn(BiomeSelectors.tag(ModTags.Biomes.SPAWNS_SHARDLING).and(notMushroomOrDeepDark),
                class_1311.field_6302, SHARDLING, 10, 1, 3);

        // Lurker's selector is not narrowed by notMushroomOrDeepDark, so every biome in its tag
        // gets lurkers, even if it is one of those two biomes.
        BiomeModifications.addSpawn(BiomeSelectors.tag(ModTags.Biomes.SPAWNS_LURKER),
                class_1311.field_6302, LURKER, 40, 1, 1);
    }
}
