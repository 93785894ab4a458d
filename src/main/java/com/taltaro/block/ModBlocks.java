/*
 * Declares every block as a static final field whose initializer registers it, so loading the
 * class registers them all in declaration order. Fields go through register, which also registers
 * a class_1747 under the same id, or through registerNoItem, which skips that. Both append the
 * block to ALL, and mural also appends to MURALS. Static fields initialize top to bottom, so ALL
 * and MURALS sit above the blocks, and every block that another field reads sits above that field.
 * The public register method then adds sign, stripping, fire and composting entries for the blocks
 * already built.
 */
package com.taltaro.block;

import com.taltaro.Taltaro;
import com.taltaro.block.custom.CarriedLightBlock;
import com.taltaro.block.custom.EclipseAltarBlock;
import com.taltaro.block.custom.GlimmerwoodLeavesBlock;
import com.taltaro.block.custom.HeartOfAStarBlock;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.MuralBlock;
import com.taltaro.block.custom.ReceiverBlock;
import com.taltaro.block.custom.StarLockBlock;
import com.taltaro.block.custom.StarSealBlock;
import com.taltaro.block.custom.StarshardBlock;
import com.taltaro.sound.ModSounds;
import com.taltaro.worldgen.ModConfiguredFeatures;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2323;
import net.minecraft.class_2349;
import net.minecraft.class_2354;
import net.minecraft.class_2362;
import net.minecraft.class_2378;
import net.minecraft.class_2431;
import net.minecraft.class_2440;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2482;
import net.minecraft.class_2508;
import net.minecraft.class_2510;
import net.minecraft.class_2533;
import net.minecraft.class_2544;
import net.minecraft.class_2551;
import net.minecraft.class_2577;
import net.minecraft.class_2591;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_3749;
import net.minecraft.class_4970;
import net.minecraft.class_5542;
import net.minecraft.class_6019;
import net.minecraft.class_7713;
import net.minecraft.class_7715;
import net.minecraft.class_7923;
import net.minecraft.class_8813;
import net.minecraft.class_8923;

/**
 * The mod's blocks. The glimmerwood door, trapdoor, button, pressure plate,
 * fence gate and signs use the {@link ModWoodTypes} block set and wood type.
 */
public final class ModBlocks {

    private ModBlocks() {
    }

    /** Every mod block, for bookkeeping. */
    public static final List<class_2248> ALL = new ArrayList<>();

    /** The mural blocks, in registration order. */
    public static final List<class_2248> MURALS = new ArrayList<>();

    // MINING
    public static final class_2248 STARSHARD_ORE = register("starshard_ore", new class_2431(class_6019.method_35017(3, 7), class_4970.class_2251.method_9630(class_2246.field_10442).method_9631(state -> 3).method_9626(ModSounds.STARSHARD_ORE)));
    /**
     * Same class_6019.method_35017(3, 7) argument, per-state value 3 and ModSounds.STARSHARD_ORE
     * as STARSHARD_ORE; only the settings source, field_29029, differs.
     */
    public static final class_2248 DEEPSLATE_STARSHARD_ORE = register("deepslate_starshard_ore", new class_2431(class_6019.method_35017(3, 7), class_4970.class_2251.method_9630(class_2246.field_29029).method_9631(state -> 3).method_9626(ModSounds.STARSHARD_ORE)));
    public static final class_2248 STARSHARD_BLOCK = register("starshard_block", new StarshardBlock(class_4970.class_2251.method_9630(class_2246.field_27159).method_31710(class_3620.field_16014).method_9631(state -> 5).method_29292().method_9626(ModSounds.STARSHARD)));
    public static final class_2248 STARSHARD_CLUSTER = register("starshard_cluster", new class_5542(7.0F, 3.0F, class_4970.class_2251.method_9630(class_2246.field_27161).method_31710(class_3620.field_16014).method_9631(state -> 6).method_9626(ModSounds.STARSHARD_CLUSTER)));
    public static final class_2248 STARSTEEL_BLOCK = register("starsteel_block", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10085).method_31710(class_3620.field_16015).method_9626(ModSounds.STARSTEEL)));
    public static final class_2248 WEATHERED_STARSTEEL = register("weathered_starsteel", new class_2248(class_4970.class_2251.method_9630(class_2246.field_10085).method_31710(class_3620.field_16027).method_9626(ModSounds.STARSTEEL).method_9629(3.0F, 6.0F)));

    // SKYWRIGHT STONE
    public static final class_2248 SKYWRIGHT_STONE = register("skywright_stone", new class_2248(skywrightStone()));
    /**
     * stairs reads SKYWRIGHT_STONE's settings and default state, so the base field must stay above
     * this line; the same holds for every stairs call below.
     */
    public static final class_2248 SKYWRIGHT_STONE_STAIRS = stairs("skywright_stone_stairs", SKYWRIGHT_STONE);
    public static final class_2248 SKYWRIGHT_STONE_SLAB = register("skywright_stone_slab", new class_2482(skywrightStone()));
    /**
     * method_51369 is appended to this wall's own skywrightStone() call, so the plain stone and
     * slab chains do not get it; the other two walls do the same.
     */
    public static final class_2248 SKYWRIGHT_STONE_WALL = register("skywright_stone_wall", new class_2544(skywrightStone().method_51369()));
    public static final class_2248 POLISHED_SKYWRIGHT_STONE = register("polished_skywright_stone", new class_2248(skywrightStone()));
    public static final class_2248 POLISHED_SKYWRIGHT_STONE_STAIRS = stairs("polished_skywright_stone_stairs", POLISHED_SKYWRIGHT_STONE);
    public static final class_2248 POLISHED_SKYWRIGHT_STONE_SLAB = register("polished_skywright_stone_slab", new class_2482(skywrightStone()));
    public static final class_2248 POLISHED_SKYWRIGHT_STONE_WALL = register("polished_skywright_stone_wall", new class_2544(skywrightStone().method_51369()));
    public static final class_2248 SKYWRIGHT_BRICKS = register("skywright_bricks", new class_2248(skywrightStone()));
    public static final class_2248 SKYWRIGHT_BRICK_STAIRS = stairs("skywright_brick_stairs", SKYWRIGHT_BRICKS);
    public static final class_2248 SKYWRIGHT_BRICK_SLAB = register("skywright_brick_slab", new class_2482(skywrightStone()));
    public static final class_2248 SKYWRIGHT_BRICK_WALL = register("skywright_brick_wall", new class_2544(skywrightStone().method_51369()));
    public static final class_2248 CRACKED_SKYWRIGHT_BRICKS = register("cracked_skywright_bricks", new class_2248(skywrightStone()));
    /**
     * The extra per-state value of 4 is chained onto this call's own skywrightStone() result, so
     * it does not reach the other stone blocks.
     */
    public static final class_2248 CHISELED_SKYWRIGHT_STONE = register("chiseled_skywright_stone", new class_2248(skywrightStone().method_9631(state -> 4)));
    public static final class_2248 STARGLASS = register("starglass", new class_8923(class_4970.class_2251.method_9630(class_2246.field_10033).method_31710(class_3620.field_16014)));

    // GLIMMERWOOD
    public static final class_2248 GLIMMERWOOD_LOG = register("glimmerwood_log", new class_2465(glimmerwood(class_2246.field_10010, class_3620.field_16015)));
    public static final class_2248 GLIMMERWOOD_WOOD = register("glimmerwood_wood", new class_2465(glimmerwood(class_2246.field_10178, class_3620.field_16015)));
    public static final class_2248 STRIPPED_GLIMMERWOOD_LOG = register("stripped_glimmerwood_log", new class_2465(glimmerwood(class_2246.field_10244, class_3620.field_16029)));
    public static final class_2248 STRIPPED_GLIMMERWOOD_WOOD = register("stripped_glimmerwood_wood", new class_2465(glimmerwood(class_2246.field_10374, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_PLANKS = register("glimmerwood_planks", new class_2248(glimmerwood(class_2246.field_10075, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_STAIRS = stairs("glimmerwood_stairs", GLIMMERWOOD_PLANKS);
    public static final class_2248 GLIMMERWOOD_SLAB = register("glimmerwood_slab", new class_2482(glimmerwood(class_2246.field_10500, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_FENCE = register("glimmerwood_fence", new class_2354(glimmerwood(class_2246.field_10132, class_3620.field_16029)));
    /**
     * The fence gate takes the wood type, while the door, trapdoor, button and pressure plate take
     * the block set type. Reading a ModWoodTypes field here first runs that class's static
     * initializers if they have not run yet.
     */
    public static final class_2248 GLIMMERWOOD_FENCE_GATE = register("glimmerwood_fence_gate", new class_2349(ModWoodTypes.GLIMMERWOOD, glimmerwood(class_2246.field_10196, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_DOOR = register("glimmerwood_door", new class_2323(ModWoodTypes.GLIMMERWOOD_SET, glimmerwood(class_2246.field_10403, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_TRAPDOOR = register("glimmerwood_trapdoor", new class_2533(ModWoodTypes.GLIMMERWOOD_SET, glimmerwood(class_2246.field_10246, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_BUTTON = register("glimmerwood_button", new class_2269(ModWoodTypes.GLIMMERWOOD_SET, 30, glimmerwood(class_2246.field_10493, class_3620.field_16029)));
    public static final class_2248 GLIMMERWOOD_PRESSURE_PLATE = register("glimmerwood_pressure_plate", new class_2440(ModWoodTypes.GLIMMERWOOD_SET, glimmerwood(class_2246.field_10470, class_3620.field_16029)));
    /**
     * Both plain signs use registerNoItem, so neither gets a class_1747 here; register() later
     * attaches both to class_2591.field_11911.
     */
    public static final class_2248 GLIMMERWOOD_SIGN = registerNoItem("glimmerwood_sign", new class_2508(ModWoodTypes.GLIMMERWOOD, glimmerwood(class_2246.field_10330, class_3620.field_16029)));
    /**
     * method_16228 receives GLIMMERWOOD_SIGN, so the standing sign must stay declared above; a
     * forward reference by simple name would not compile.
     */
    public static final class_2248 GLIMMERWOOD_WALL_SIGN = registerNoItem("glimmerwood_wall_sign", new class_2551(ModWoodTypes.GLIMMERWOOD, glimmerwood(class_2246.field_10265, class_3620.field_16029).method_16228(GLIMMERWOOD_SIGN)));
    /**
     * The hanging signs build their settings directly instead of through glimmerwood because they
     * use ModSounds.GLIMMERWOOD_HANGING_SIGN, not ModSounds.GLIMMERWOOD. The wall variant points
     * method_16228 at the hanging sign above it.
     */
    public static final class_2248 GLIMMERWOOD_HANGING_SIGN = registerNoItem("glimmerwood_hanging_sign", new class_7713(ModWoodTypes.GLIMMERWOOD, class_4970.class_2251.method_9630(class_2246.field_40267).method_31710(class_3620.field_16029).method_9626(ModSounds.GLIMMERWOOD_HANGING_SIGN)));
    public static final class_2248 GLIMMERWOOD_WALL_HANGING_SIGN = registerNoItem("glimmerwood_wall_hanging_sign", new class_7715(ModWoodTypes.GLIMMERWOOD, class_4970.class_2251.method_9630(class_2246.field_40279).method_31710(class_3620.field_16029).method_9626(ModSounds.GLIMMERWOOD_HANGING_SIGN).method_16228(GLIMMERWOOD_HANGING_SIGN)));
    public static final class_2248 GLIMMERWOOD_LEAVES = register("glimmerwood_leaves", new GlimmerwoodLeavesBlock(class_4970.class_2251.method_9630(class_2246.field_42731).method_31710(class_3620.field_15984).method_9626(ModSounds.GLIMMERWOOD_LEAVES)));
    /**
     * Not a block, so it is neither registered nor added to ALL. Only the second of its three
     * Optionals is filled, with ModConfiguredFeatures.GLIMMERWOOD_TREE, and the sapling below is
     * built from it.
     */
    public static final class_8813 GLIMMERWOOD_TREE = new class_8813("taltaro:glimmerwood", Optional.empty(), Optional.of(ModConfiguredFeatures.GLIMMERWOOD_TREE), Optional.empty());
    public static final class_2248 GLIMMERWOOD_SAPLING = register("glimmerwood_sapling", new class_2473(GLIMMERWOOD_TREE, class_4970.class_2251.method_9630(class_2246.field_42727).method_31710(class_3620.field_15984)));
    public static final class_2248 POTTED_GLIMMERWOOD_SAPLING = registerNoItem("potted_glimmerwood_sapling", new class_2362(GLIMMERWOOD_SAPLING, class_4970.class_2251.method_9630(class_2246.field_42742)));

    // FLORA
    public static final class_2248 GLIMMER_MOSS = register("glimmer_moss", new class_2248(class_4970.class_2251.method_9630(class_2246.field_28681).method_31710(class_3620.field_15990).method_9631(state -> 3).method_9626(ModSounds.GLIMMER_MOSS)));
    public static final class_2248 GLIMMER_MOSS_CARPET = register("glimmer_moss_carpet", new class_2577(class_4970.class_2251.method_9630(class_2246.field_28680).method_31710(class_3620.field_15990).method_9631(state -> 2).method_9626(ModSounds.GLIMMER_MOSS)));
    public static final class_2248 CRYSTAL_LANTERN = register("crystal_lantern", new class_3749(class_4970.class_2251.method_9630(class_2246.field_16541).method_31710(class_3620.field_16024).method_9626(ModSounds.CRYSTAL_LANTERN)));
    public static final class_2248 STAR_CHART = register("star_chart", new class_2248(class_4970.class_2251.method_9630(class_2246.field_16336).method_31710(class_3620.field_16015).method_9631(state -> 2).method_9626(ModSounds.GLIMMERWOOD)));

    // SIGNAL CIRCUIT
    public static final class_2248 LENS = register("lens", new LensBlock(class_4970.class_2251.method_9630(class_2246.field_10282).method_31710(class_3620.field_16016).method_9626(ModSounds.SKYWRIGHT_STONE).method_9631(state -> state.method_11654(LensBlock.LIT) ? 9 : 0)));
    public static final class_2248 MIRROR = register("mirror", new MirrorBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_31710(class_3620.field_16015).method_9626(ModSounds.STARSTEEL).method_9629(2.0F, 6.0F).method_22488()));
    public static final class_2248 RECEIVER = register("receiver", new ReceiverBlock(class_4970.class_2251.method_9630(class_2246.field_10282).method_31710(class_3620.field_16016).method_9626(ModSounds.SKYWRIGHT_STONE).method_9631(state -> state.method_11654(ReceiverBlock.POWERED) ? 7 : 0)));

    // RUINS & ENDGAME
    public static final class_2248 STAR_SEAL = register("star_seal", new StarSealBlock(class_4970.class_2251.method_9630(class_2246.field_38420).method_31710(class_3620.field_16016).method_9626(ModSounds.SKYWRIGHT_STONE).method_9629(-1.0F, 3600000.0F).method_42327().method_9631(state -> 3)));
    public static final class_2248 STAR_LOCK = register("star_lock", new StarLockBlock(class_4970.class_2251.method_9630(class_2246.field_38420).method_31710(class_3620.field_15994).method_9626(ModSounds.SKYWRIGHT_STONE).method_9629(-1.0F, 3600000.0F).method_42327().method_9631(state -> 7)));
    /**
     * Each mural call registers "mural_" plus its name and appends to MURALS, so MURALS holds
     * these six in this order, watchers first and heart last. Reordering these lines reorders that
     * list.
     */
    public static final class_2248 MURAL_WATCHERS = mural("watchers");
    public static final class_2248 MURAL_HARVEST = mural("harvest");
    public static final class_2248 MURAL_MACHINE = mural("machine");
    public static final class_2248 MURAL_FALL = mural("fall");
    public static final class_2248 MURAL_HOLLOWING = mural("hollowing");
    public static final class_2248 MURAL_HEART = mural("heart");
    public static final class_2248 ECLIPSE_ALTAR = register("eclipse_altar", new EclipseAltarBlock(class_4970.class_2251.method_9630(class_2246.field_38420).method_31710(class_3620.field_16009).method_9626(ModSounds.SKYWRIGHT_STONE).method_9629(-1.0F, 3600000.0F).method_42327().method_9631(state -> 6)));
    /**
     * Starts from method_9637() rather than method_9630 of a source block, so only the calls
     * chained here shape it. registerNoItem leaves it without a class_1747.
     */
    public static final class_2248 HEART_OF_A_STAR = registerNoItem("heart_of_a_star", new HeartOfAStarBlock(class_4970.class_2251.method_9637().method_31710(class_3620.field_15994).method_9629(3.0F, 1200.0F).method_9631(state -> 15).method_9626(ModSounds.STARSTEEL).method_22488()));
    /**
     * Also starts from method_9637() and gets no class_1747; its per-state function always returns
     * 14.
     */
    public static final class_2248 CARRIED_LIGHT = registerNoItem("carried_light", new CarriedLightBlock(class_4970.class_2251.method_9637().method_51371().method_9634().method_42327().method_26250().method_9631(state -> 14).method_50012(class_3619.field_15971).method_45477()));

    /**
     * Rebuilds the chain on every call instead of holding it in a field, so callers that chain
     * more calls onto the result, such as the walls, CHISELED_SKYWRIGHT_STONE and the murals,
     * extend only their own call's result.
     */
    private static class_4970.class_2251 skywrightStone() {
        return class_4970.class_2251.method_9630(class_2246.field_10056).method_31710(class_3620.field_16016).method_9626(ModSounds.SKYWRIGHT_STONE);
    }

    /**
     * Always applies ModSounds.GLIMMERWOOD. Blocks that need other sounds, such as the hanging
     * signs and the leaves, build their settings without this helper.
     */
    private static class_4970.class_2251 glimmerwood(class_2248 material, class_3620 color) {
        return class_4970.class_2251.method_9630(material).method_31710(color).method_9626(ModSounds.GLIMMERWOOD);
    }

    /**
     * For "fall" this registers "mural_fall" with a class_1747, using the stone chain plus a
     * per-state value of 2. It then adds the block to MURALS after register has already put it in
     * ALL.
     */
    private static class_2248 mural(String name) {
        class_2248 block = register("mural_" + name, new MuralBlock(skywrightStone().method_9631(state -> 2)));
        MURALS.add(block);
        return block;
    }

    /**
     * Settings come from method_9630(base), so the stairs follow whatever the base block was
     * given; GLIMMERWOOD_STAIRS, for example, gets ModSounds.GLIMMERWOOD from the planks. A null
     * base fails at base.method_9564().
     */
    private static class_2248 stairs(String name, class_2248 base) {
        return register(name, new class_2510(base.method_9564(), class_4970.class_2251.method_9630(base)));
    }

    /**
     * Calls registerNoItem first, so the block is in ALL and registered before the class_1747
     * wrapping it goes into class_7923.field_41178 under the same Taltaro.id(name). Returns the
     * block passed in, typed as T.
     */
    private static <T extends class_2248> T register(String name, T block) {
        registerNoItem(name, block);
        class_2378.method_10230(class_7923.field_41178, Taltaro.id(name), new class_1747(block, new class_1792.class_1793()));
        return block;
    }

    /**
     * The block is appended to ALL before the method_10230 call, so it is in ALL even if that call
     * throws. Each call adds one entry, so a block registered once appears once.
     */
    private static <T extends class_2248> T registerNoItem(String name, T block) {
        ALL.add(block);
        return class_2378.method_10230(class_7923.field_41175, Taltaro.id(name), block);
    }

    /** Registers sign block-entity support, strippables, flammables and compostables. */
    public static void register() {
        // Invoking this static method first initializes the class, so every field above is already
        // built and registered when these lines run. The standing and wall signs join field_11911,
        // and both hanging variants join field_40330.
        class_2591.field_11911.addSupportedBlock(GLIMMERWOOD_SIGN);
        class_2591.field_11911.addSupportedBlock(GLIMMERWOOD_WALL_SIGN);
        class_2591.field_40330.addSupportedBlock(GLIMMERWOOD_HANGING_SIGN);
        class_2591.field_40330.addSupportedBlock(GLIMMERWOOD_WALL_HANGING_SIGN);

        StrippableBlockRegistry.register(GLIMMERWOOD_LOG, STRIPPED_GLIMMERWOOD_LOG);
        StrippableBlockRegistry.register(GLIMMERWOOD_WOOD, STRIPPED_GLIMMERWOOD_WOOD);

        // FlammableBlockRegistry.add takes burn and spread chances: 5 and 5 for logs and wood, 5
        // and 20 for the crafted pieces, 30 and 60 for the leaves, and 60 and 100 for the moss
        // carpet. The door, trapdoor, button, pressure plate, signs and GLIMMER_MOSS get no entry
        // here.
        FlammableBlockRegistry flammables = FlammableBlockRegistry.getDefaultInstance();
        for (class_2248 log : List.of(GLIMMERWOOD_LOG, GLIMMERWOOD_WOOD, STRIPPED_GLIMMERWOOD_LOG, STRIPPED_GLIMMERWOOD_WOOD)) {
            flammables.add(log, 5, 5);
        }
        for (class_2248 wood : List.of(GLIMMERWOOD_PLANKS, GLIMMERWOOD_STAIRS, GLIMMERWOOD_SLAB,
                GLIMMERWOOD_FENCE, GLIMMERWOOD_FENCE_GATE)) {
            flammables.add(wood, 5, 20);
        }
        flammables.add(GLIMMERWOOD_LEAVES, 30, 60);
        flammables.add(GLIMMER_MOSS_CARPET, 60, 100);

        // Chances are fractions of 1. Each item here has a 0.3 chance, and the moss block has
        // 0.65.
        CompostingChanceRegistry.INSTANCE.add(GLIMMERWOOD_LEAVES, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(GLIMMERWOOD_SAPLING, 0.3F);
        CompostingChanceRegistry.INSTANCE.add(GLIMMER_MOSS, 0.65F);
        CompostingChanceRegistry.INSTANCE.add(GLIMMER_MOSS_CARPET, 0.3F);
    }
}
