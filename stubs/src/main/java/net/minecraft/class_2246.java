// Stand-in for Minecraft's Blocks (net.minecraft.block.Blocks), not available here; only the vanilla blocks the mod names.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.Optional;

public class class_2246 {
    /**
     * No tree feature is named here, unlike Minecraft's cherry sapling generator, which grows the
     * cherry tree and has a bee variant, so a sapling in this stub has nothing to grow.
     */
    private static final class_8813 CHERRY_TREE = new class_8813("cherry", Optional.empty(), Optional.empty(), Optional.empty());
    /**
     * Air is a plain block here rather than Minecraft's AirBlock, so it keeps the default outline
     * shape and render type instead of an empty shape and invisible rendering.
     */
    public static final class_2248 field_10124 = r("air", new class_2248(s().method_51371().method_9634().method_42327().method_26250()));
    public static final class_2248 field_10340 = r("stone", new class_2248(s().method_31710(class_3620.field_16023).method_29292().method_9629(1.5F, 6.0F)));
    /**
     * Several blocks that Minecraft gives their own class are plain blocks here: grass block, moss
     * block, observer, cartography table, magma block, jukebox, skeleton skull, cobweb, short
     * grass, barrier and ice. Their behaviour, such as spreading, magma damage or melting, is
     * therefore absent.
     */
    public static final class_2248 field_10219 = r("grass_block", new class_2248(s().method_9640().method_9629(0.6F, 0.6F).method_9626(class_2498.field_11535)));
    public static final class_2248 field_10566 = r("dirt", new class_2248(s().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10253 = r("coarse_dirt", new class_2248(s().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10445 = r("cobblestone", new class_2248(s().method_31710(class_3620.field_16023).method_29292().method_9629(2.0F, 6.0F)));
    public static final class_2248 field_10255 = r("gravel", new class_2248(s().method_9629(0.6F, 0.6F)));
    public static final class_2248 field_10010 = r("dark_oak_log", new class_2465(s().method_9629(2.0F, 2.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10178 = r("dark_oak_wood", new class_2465(s().method_9629(2.0F, 2.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10244 = r("stripped_dark_oak_log", new class_2465(s().method_9629(2.0F, 2.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10374 = r("stripped_dark_oak_wood", new class_2465(s().method_9629(2.0F, 2.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10075 = r("dark_oak_planks", new class_2248(s().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10500 = r("dark_oak_slab", new class_2482(s().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10132 = r("dark_oak_fence", new class_2354(s().method_9629(2.0F, 3.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10196 = r("dark_oak_fence_gate", new class_2349(class_4719.field_22184, s().method_51369().method_9629(2.0F, 3.0F)));
    public static final class_2248 field_10403 = r("dark_oak_door", new class_2323(class_8177.field_42830, s().method_9629(3.0F, 3.0F).method_22488()));
    public static final class_2248 field_10246 = r("dark_oak_trapdoor", new class_2533(class_8177.field_42830, s().method_9629(3.0F, 3.0F).method_22488()));
    public static final class_2248 field_10493 = r("dark_oak_button", new class_2269(class_8177.field_42830, 30, s().method_9634().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10470 = r("dark_oak_pressure_plate", new class_2440(class_8177.field_42830, s().method_9634().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10330 = r("dark_oak_sign", new class_2508(class_4719.field_22184, s().method_9634().method_9629(1.0F, 1.0F)));
    public static final class_2248 field_10265 = r("dark_oak_wall_sign", new class_2551(class_4719.field_22184, s().method_9634().method_9629(1.0F, 1.0F).method_16228(field_10330)));
    public static final class_2248 field_40267 = r("dark_oak_hanging_sign", new class_7713(class_4719.field_22184, s().method_9634().method_9629(1.0F, 1.0F)));
    public static final class_2248 field_40279 = r("dark_oak_wall_hanging_sign", new class_7715(class_4719.field_22184, s().method_9634().method_9629(1.0F, 1.0F).method_16228(field_40267)));
    public static final class_2248 field_42731 = r("cherry_leaves", new class_2397(s().method_9629(0.2F, 0.2F).method_9640().method_22488().method_9626(class_2498.field_11535)));
    public static final class_2248 field_42727 = r("cherry_sapling", new class_2473(CHERRY_TREE, s().method_9634().method_9640().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_42742 = r("potted_cherry_sapling", new class_2362(field_42727, s().method_9618().method_22488()));
    public static final class_2248 field_10442 = r("diamond_ore", new class_2431(class_6019.method_35017(3, 7), s().method_31710(class_3620.field_16023).method_29292().method_9629(3.0F, 3.0F)));
    public static final class_2248 field_29029 = r("deepslate_diamond_ore", new class_2431(class_6019.method_35017(3, 7), s().method_29292().method_9629(4.5F, 3.0F)));
    public static final class_2248 field_27159 = r("amethyst_block", new class_2248(s().method_9629(1.5F, 1.5F).method_29292()));
    public static final class_2248 field_27161 = r("amethyst_cluster", new class_5542(7.0F, 3.0F, s().method_51369().method_22488().method_9629(1.5F, 1.5F).method_9631(state -> 5)));
    public static final class_2248 field_10085 = r("iron_block", new class_2248(s().method_29292().method_9629(5.0F, 6.0F).method_9626(class_2498.field_11533)));
    public static final class_2248 field_10056 = r("stone_bricks", new class_2248(s().method_31710(class_3620.field_16023).method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10033 = r("glass", new class_8923(s().method_9629(0.3F, 0.3F).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_28681 = r("moss_block", new class_2248(s().method_9629(0.1F, 0.1F)));
    public static final class_2248 field_28680 = r("moss_carpet", new class_2577(s().method_9629(0.1F, 0.1F).method_22488()));
    public static final class_2248 field_16541 = r("lantern", new class_3749(s().method_51369().method_29292().method_9629(3.5F, 3.5F).method_9631(state -> 15).method_22488().method_9626(class_2498.field_11533)));
    public static final class_2248 field_16336 = r("cartography_table", new class_2248(s().method_9629(2.5F, 2.5F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10282 = r("observer", new class_2248(s().method_31710(class_3620.field_16023).method_9629(3.0F, 3.0F).method_29292()));
    public static final class_2248 field_38420 = r("reinforced_deepslate", new class_2248(s().method_9629(55.0F, 1200.0F)));
    public static final class_2248 field_10034 = r("chest", new class_2281(s().method_9629(2.5F, 2.5F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10054 = r("blue_wall_banner", new class_2546(s().method_51369().method_9634().method_9629(1.0F, 1.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10092 = r("magma_block", new class_2248(s().method_29292().method_9631(state -> 3).method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10223 = r("jukebox", new class_2248(s().method_9629(2.0F, 6.0F).method_9626(class_2498.field_11547)));
    public static final class_2248 field_10481 = r("skeleton_skull", new class_2248(s().method_9629(1.0F, 1.0F)));
    public static final class_2248 field_23869 = r("blackstone", new class_2248(s().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_23985 = r("chain", new class_2465(s().method_51369().method_29292().method_9629(5.0F, 6.0F).method_22488().method_9626(class_2498.field_11533)));
    public static final class_2248 field_27114 = r("calcite", new class_2248(s().method_29292().method_9629(0.75F, 0.75F)));
    public static final class_2248 field_27115 = r("tinted_glass", new class_8923(s().method_9629(0.3F, 0.3F).method_22488().method_9626(class_2498.field_11537)));
    public static final class_2248 field_27165 = r("tuff", new class_2248(s().method_29292().method_9629(1.5F, 6.0F)));
    /**
     * Many entries leave out map colors, instruments and sound groups that Minecraft sets; for
     * example, deepslate, tuff and calcite lack their own sound groups.
     */
    public static final class_2248 field_28888 = r("deepslate", new class_2465(s().method_29292().method_9629(3.0F, 6.0F)));
    public static final class_2248 field_29031 = r("cobbled_deepslate", new class_2248(s().method_29292().method_9629(3.5F, 6.0F)));
    public static final class_2248 field_29032 = r("smooth_basalt", new class_2248(s().method_29292().method_9629(1.25F, 4.2F)));
    public static final class_2248 field_22091 = r("basalt", new class_2465(s().method_29292().method_9629(1.25F, 4.2F)));
    public static final class_2248 field_42752 = r("decorated_pot", new DecoratedPotBlock(s().method_9629(0.0F, 0.0F).method_22488()));
    public static final class_2248 field_9983 = r("ladder", new class_2399(s().method_51369().method_22488().method_9629(0.4F, 0.4F)));
    public static final class_2248 field_10166 = r("bone_block", new class_2465(s().method_29292().method_9629(2.0F, 2.0F)));
    public static final class_2248 field_10343 = r("cobweb", new class_2248(s().method_51369().method_9634().method_29292().method_9629(4.0F, 4.0F)));
    public static final class_2248 field_10363 = r("lever", new class_2401(s().method_9634().method_9629(0.5F, 0.5F)));
    public static final class_2248 field_10479 = r("short_grass", new class_2248(s().method_51371().method_9634().method_9618().method_9626(class_2498.field_11535)));
    public static final class_2248 field_10499 = r("barrier", new class_2248(s().method_9629(-1.0F, 3600000.8F).method_42327().method_22488()));
    public static final class_2248 field_10295 = r("ice", new class_2248(s().method_9640().method_9629(0.5F, 0.5F).method_22488().method_9626(class_2498.field_11537)));
    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }

    private static class_2248 r(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }

    /** net.minecraft.block.DecoratedPotBlock: faces a horizontal direction and holds a DecoratedPotBlockEntity. */
    static final class DecoratedPotBlock extends class_2237 {
        DecoratedPotBlock(class_4970.class_2251 settings) {
            super(settings);
            method_9590(method_9564().method_11657(class_2741.field_12481, class_2350.field_11043));
        }

        @Override protected MapCodec<DecoratedPotBlock> method_53969() { return MapCodec.unit(this); }
        /**
         * Only FACING exists here. Minecraft's decorated pot also has WATERLOGGED and CRACKED,
         * along with a shape, item insertion and sherd drops that this stub lacks.
         */
        @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(class_2741.field_12481); }
        @Override public class_2680 method_9605(class_1750 ctx) { return method_9564().method_11657(class_2741.field_12481, ctx.method_8042()); }
        @Override protected class_2464 method_9604(class_2680 state) { return class_2464.field_11458; }
        @Override public class_2586 method_10123(class_2338 pos, class_2680 state) { return new class_8172(pos, state); }
    }
}
