/*
 * Builds four block families as static constants. Each one starts from a base block and attaches
 * variant blocks through chained builder calls that end in method_33481.
 */
package com.taltaro.datagen;

import com.taltaro.block.ModBlocks;

import net.minecraft.class_5794;

/**
 * Block families used by data generation.
 */
public final class ModBlockFamilies {

    /**
     * These ModBlocks fields are read when this class is first initialised, so they need to be
     * assigned by then; otherwise the family is built with nulls.
     */
    public static final class_5794 SKYWRIGHT_STONE = new class_5794.class_5795(ModBlocks.SKYWRIGHT_STONE)
            .method_33493(ModBlocks.SKYWRIGHT_STONE_STAIRS).method_33492(ModBlocks.SKYWRIGHT_STONE_SLAB).method_33497(ModBlocks.SKYWRIGHT_STONE_WALL)
            .method_33495(ModBlocks.POLISHED_SKYWRIGHT_STONE).method_33481();

    /**
     * Method_33495 names POLISHED_SKYWRIGHT_STONE in the first family and SKYWRIGHT_BRICKS here,
     * which chains stone to polished stone to bricks.
     */
    public static final class_5794 POLISHED_SKYWRIGHT_STONE = new class_5794.class_5795(ModBlocks.POLISHED_SKYWRIGHT_STONE)
            .method_33493(ModBlocks.POLISHED_SKYWRIGHT_STONE_STAIRS).method_33492(ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB)
            .method_33497(ModBlocks.POLISHED_SKYWRIGHT_STONE_WALL).method_33495(ModBlocks.SKYWRIGHT_BRICKS).method_33481();

    /**
     * Ends that chain: the bricks family has no method_33495 call.
     */
    public static final class_5794 SKYWRIGHT_BRICKS = new class_5794.class_5795(ModBlocks.SKYWRIGHT_BRICKS)
            .method_33493(ModBlocks.SKYWRIGHT_BRICK_STAIRS).method_33492(ModBlocks.SKYWRIGHT_BRICK_SLAB).method_33497(ModBlocks.SKYWRIGHT_BRICK_WALL)
            .method_33481();

    /**
     * Adds wood-only variants, a sign and its wall sign together in one call, and the two strings
     * "wooden" and "has_planks" before building.
     */
    public static final class_5794 GLIMMERWOOD = new class_5794.class_5795(ModBlocks.GLIMMERWOOD_PLANKS)
            .method_33482(ModBlocks.GLIMMERWOOD_BUTTON).method_33490(ModBlocks.GLIMMERWOOD_FENCE).method_33491(ModBlocks.GLIMMERWOOD_FENCE_GATE)
            .method_33494(ModBlocks.GLIMMERWOOD_PRESSURE_PLATE).method_33483(ModBlocks.GLIMMERWOOD_SIGN, ModBlocks.GLIMMERWOOD_WALL_SIGN)
            .method_33492(ModBlocks.GLIMMERWOOD_SLAB).method_33493(ModBlocks.GLIMMERWOOD_STAIRS).method_33489(ModBlocks.GLIMMERWOOD_DOOR)
            .method_33496(ModBlocks.GLIMMERWOOD_TRAPDOOR).method_33484("wooden").method_33487("has_planks").method_33481();

    private ModBlockFamilies() {
    }
}
