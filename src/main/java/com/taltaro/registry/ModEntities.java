/*
 * Declares five small entity types of the miscellaneous category, each built lazily inside a
 * supplier when the register fires. Every builder follows one pattern: hitbox width and height,
 * client tracking range, update interval, then a build that takes the same name as the registry
 * path.
 */
package com.taltaro.registry;

import com.taltaro.entity.CosmosStarEntity;
import com.taltaro.entity.CrescentSlashEntity;
import com.taltaro.entity.FrostBubbleEntity;
import com.taltaro.entity.SymbolIFireballEntity;
import com.taltaro.entity.TargetEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "taltaro");

    /**
     * The crescent slash has the largest hitbox, 1.0 by 1.0, but the shortest tracking range, 10,
     * and it is the only type updated every 2 ticks instead of every tick.
     */
    public static final RegistryObject<EntityType<CrescentSlashEntity>> CRESCENT_SLASH =
        ENTITIES.register("crescent_slash",
            () -> EntityType.Builder.<CrescentSlashEntity>m_20704_(CrescentSlashEntity::new, MobCategory.MISC)
                .m_20699_(1.0F, 1.0F)
                .m_20702_(10)
                .m_20717_(2)
                .m_20712_("crescent_slash"));

    public static final RegistryObject<EntityType<CosmosStarEntity>> COSMOS_STAR =
        ENTITIES.register("cosmos_star",
            () -> EntityType.Builder.<CosmosStarEntity>m_20704_(CosmosStarEntity::new, MobCategory.MISC)
                .m_20699_(0.3F, 0.3F)
                .m_20702_(80)
                .m_20717_(1)
                .m_20712_("cosmos_star"));

    /**
     * The target uses range 64, smaller than the 80 of the star, frost bubble and fireball.
     */
    public static final RegistryObject<EntityType<TargetEntity>> TARGET =
        ENTITIES.register("target",
            () -> EntityType.Builder.<TargetEntity>m_20704_(TargetEntity::new, MobCategory.MISC)
                .m_20699_(0.3F, 0.3F)
                .m_20702_(64)
                .m_20717_(1)
                .m_20712_("target"));

    public static final RegistryObject<EntityType<FrostBubbleEntity>> FROST_BUBBLE =
        ENTITIES.register("frost_bubble",
            () -> EntityType.Builder.<FrostBubbleEntity>m_20704_(FrostBubbleEntity::new, MobCategory.MISC)
                .m_20699_(0.3F, 0.3F)
                .m_20702_(80)
                .m_20717_(1)
                .m_20712_("frost_bubble"));

    /**
     * The fireball's 0.4 hitbox is a little larger than the 0.3 of the star, target and bubble.
     */
    public static final RegistryObject<EntityType<SymbolIFireballEntity>> SYMBOL_I_FIREBALL =
        ENTITIES.register("symbol_i_fireball",
            () -> EntityType.Builder.<SymbolIFireballEntity>m_20704_(SymbolIFireballEntity::new, MobCategory.MISC)
                .m_20699_(0.4F, 0.4F)
                .m_20702_(80)
                .m_20717_(1)
                .m_20712_("symbol_i_fireball"));
}
