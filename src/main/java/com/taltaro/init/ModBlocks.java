/*
 * Declares the mod's seven blocks on one DeferredRegister, each as a supplier lambda that builds a
 * plain Block from a chained Block.Properties value. The lambdas run when the register's listener
 * handles the block registry event, not when this class loads. Until then the RegistryObject
 * fields are only handles, and they resolve through get() afterwards.
 */
package com.taltaro.init;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Block registrations under the "taltaro" namespace. No block exists in the game until
 * register(eventBus) has been called.
 */
public class ModBlocks {

    /**
     * All ids below take the form taltaro:<name>, and each name may be registered only once.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "taltaro");

    /**
     * STAR_STONE, STAR_BRICKS and STAR_TILES carry the same chain and values, so a change meant
     * for all three must be made in each.
     */
    public static final RegistryObject<Block> STAR_STONE =
            BLOCKS.register("star_stone", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60999_()
                            .m_60913_(3.0f, 6.0f)
            ));

    public static final RegistryObject<Block> STAR_BRICKS =
            BLOCKS.register("star_bricks", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60999_()
                            .m_60913_(3.0f, 6.0f)
            ));

    public static final RegistryObject<Block> STAR_TILES =
            BLOCKS.register("star_tiles", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60999_()
                            .m_60913_(3.0f, 6.0f)
            ));

    /**
     * Differs from the stone-like blocks in its MapColor constant, a first m_60913_ argument of
     * 5.0f, and an m_60953_ lambda that returns 15 for every state.
     */
    public static final RegistryObject<Block> STAR_CRYSTAL_BLOCK =
            BLOCKS.register("star_crystal_block", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283779_)
                            .m_60999_()
                            .m_60913_(5.0f, 6.0f)
                            .m_60953_(state -> 15)
            ));

    /**
     * The only block without m_60999_; it also has the lowest m_60913_ pair, 2.0f and 3.0f, and a
     * constant 12 from m_60953_.
     */
    public static final RegistryObject<Block> STAR_LAMP =
            BLOCKS.register("star_lamp", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60913_(2.0f, 3.0f)
                            .m_60953_(state -> 12)
            ));

    /**
     * The two ores differ only in the first m_60913_ argument: 3.0f here and 4.5f for the
     * deepslate one. Both use 3.0f as the second argument, below the 6.0f of the stone blocks.
     */
    public static final RegistryObject<Block> STAR_ORE =
            BLOCKS.register("star_ore", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60999_()
                            .m_60913_(3.0f, 3.0f)
            ));

    public static final RegistryObject<Block> STAR_DEEPSLATE_ORE =
            BLOCKS.register("star_deepslate_ore", () -> new Block(
                    Block.Properties.m_284310_()
                            .m_284180_(MapColor.f_283832_)
                            .m_60999_()
                            .m_60913_(4.5f, 3.0f)
            ));

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
