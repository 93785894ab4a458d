/*
 * Builds the mod's recipe data by passing one exporter to seven grouping methods in turn, each
 * writing its recipes straight into it. Shared static helpers remove repetition. compact makes a
 * pack-and-unpack pair with explicit ids, cut emits one call per map entry for a single input, and
 * forge builds a three-ingredient recipe whose id comes from the result's registry path. armorSet
 * lays out four armor pieces through shaped, which defines only the keys its pattern uses. The
 * only shared state is the constant passed to the family calls.
 */
package com.taltaro.datagen;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.item.ModItems;
import com.taltaro.tag.ModTags;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_1935;
import net.minecraft.class_2447;
import net.minecraft.class_2450;
import net.minecraft.class_3489;
import net.minecraft.class_5794;
import net.minecraft.class_7225;
import net.minecraft.class_7699;
import net.minecraft.class_7701;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_8074;
import net.minecraft.class_8076;
import net.minecraft.class_8790;

public class TaltaroRecipeProvider extends FabricRecipeProvider {
    /**
     * Built once and passed unchanged to every family call in this class, so all block families
     * see the same value.
     */
    private static final class_7699 FEATURES = class_7699.method_45398(class_7701.field_40177);

    public TaltaroRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    public void method_10419(class_8790 exporter) {
        // None of these groups reads anything another produces, so their order only affects the
        // order in which recipes reach the exporter.
        materials(exporter);
        skywrightStone(exporter);
        glimmerwood(exporter);
        decoration(exporter);
        tools(exporter);
        weapons(exporter);
        armor(exporter);
    }

    private void materials(class_8790 e) {
        // Both ore blocks feed two calls that differ only in their time argument, 200 versus 100,
        // and share the group string starshard.
        List<class_1935> ores = List.of(ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE);
        method_36233(e, ores, class_7800.field_40642, ModItems.STARSHARD, 1.0F, 200, "starshard");
        method_36234(e, ores, class_7800.field_40642, ModItems.STARSHARD, 1.0F, 100, "starshard");
        // compact takes the small item, the big item, then the pack id and the unpack id. On the
        // nugget line the ingot is the big side: nine nuggets pack into one ingot, and one ingot
        // unpacks into nine nuggets.
        compact(e, ModItems.STARSHARD, ModBlocks.STARSHARD_BLOCK, "starshard_block", "starshard_from_starshard_block");
        compact(e, ModItems.STARSTEEL_INGOT, ModBlocks.STARSTEEL_BLOCK, "starsteel_block", "starsteel_ingot_from_starsteel_block");
        compact(e, ModItems.STARSTEEL_NUGGET, ModItems.STARSTEEL_INGOT, "starsteel_ingot_from_nuggets", "starsteel_nugget");
        // Three single ingredients with no pattern; the unlock condition is tied to the first of
        // them.
        class_2450.method_10447(class_7800.field_40642, ModItems.SKYWRIGHT_CODEX)
            .method_10454(class_1802.field_8529).method_10454(class_1802.field_27063).method_10454(class_1802.field_8397)
            .method_10442(method_32807(class_1802.field_8529), method_10426(class_1802.field_8529)).method_10431(e);
        // Four starshards plus four of a vanilla item yield one ingot, so each craft consumes
        // eight items.
        class_2450.method_10447(class_7800.field_40642, ModItems.STARSTEEL_INGOT)
            .method_10449(ModItems.STARSHARD, 4).method_10449(class_1802.field_8620, 4).method_10452("starsteel_ingot")
            .method_10442(method_32807(ModItems.STARSHARD), method_10426(ModItems.STARSHARD)).method_10431(e);
    }

    private void skywrightStone(class_8790 e) {
        // Eight ring cells around one centre item yield eight blocks, so each ring item gives one
        // block.
        class_2447.method_10436(class_7800.field_40634, ModBlocks.STARGLASS, 8)
            .method_10439("GGG").method_10439("GAG").method_10439("GGG")
            .method_10434('G', class_1802.field_8280).method_10434('A', class_1802.field_27063)
            .method_10429(method_32807(class_1802.field_27063), method_10426(class_1802.field_27063)).method_10431(e);
        class_2447.method_10436(class_7800.field_40634, ModBlocks.SKYWRIGHT_STONE, 8)
            .method_10439("SSS").method_10439("SAS").method_10439("SSS")
            .method_10434('S', class_1802.field_20391).method_10434('A', class_1802.field_27063)
            .method_10429(method_32807(class_1802.field_27063), method_10426(class_1802.field_27063)).method_10431(e);
        // Each of the three stone families gets the same family call with the shared constant.
        for (class_5794 family : List.of(ModBlockFamilies.SKYWRIGHT_STONE, ModBlockFamilies.POLISHED_SKYWRIGHT_STONE, ModBlockFamilies.SKYWRIGHT_BRICKS)) {
            method_33535(e, family, FEATURES);
        }
        method_32812(e, class_7800.field_40634, ModBlocks.CHISELED_SKYWRIGHT_STONE, ModBlocks.SKYWRIGHT_BRICK_SLAB);
        // Bricks are the sole input here, with value 0.1, time 200 and its own group string.
        method_36233(e, List.of(ModBlocks.SKYWRIGHT_BRICKS), class_7800.field_40634, ModBlocks.CRACKED_SKYWRIGHT_BRICKS, 0.1F, 200, "cracked_skywright_bricks");
        // Slab entries carry 2 because one block cuts into two slabs; every other shape is one for
        // one.
        Map<class_1935, Integer> fromStone = Map.ofEntries(
            Map.entry(ModBlocks.SKYWRIGHT_STONE_STAIRS, 1),
            Map.entry(ModBlocks.SKYWRIGHT_STONE_SLAB, 2),
            Map.entry(ModBlocks.SKYWRIGHT_STONE_WALL, 1)
        );
        Map<class_1935, Integer> fromPolished = Map.ofEntries(
            Map.entry(ModBlocks.POLISHED_SKYWRIGHT_STONE_STAIRS, 1),
            Map.entry(ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB, 2),
            Map.entry(ModBlocks.POLISHED_SKYWRIGHT_STONE_WALL, 1)
        );
        Map<class_1935, Integer> fromBricks = Map.ofEntries(
            Map.entry(ModBlocks.SKYWRIGHT_BRICK_STAIRS, 1),
            Map.entry(ModBlocks.SKYWRIGHT_BRICK_SLAB, 2),
            Map.entry(ModBlocks.SKYWRIGHT_BRICK_WALL, 1),
            Map.entry(ModBlocks.CHISELED_SKYWRIGHT_STONE, 1)
        );
        // Each stone variant can be stonecut into its own shapes and those of every variant further down the chain.
        cut(e, ModBlocks.SKYWRIGHT_STONE, fromStone, fromPolished, fromBricks, Map.of(ModBlocks.POLISHED_SKYWRIGHT_STONE, 1, ModBlocks.SKYWRIGHT_BRICKS, 1));
        // Trace of the counts: raw stone above emits 3+3+4+2 = 12 recipes, polished stone here
        // emits 3+4+1 = 8, and bricks below emit 4.
        cut(e, ModBlocks.POLISHED_SKYWRIGHT_STONE, fromPolished, fromBricks, Map.of(ModBlocks.SKYWRIGHT_BRICKS, 1));
        cut(e, ModBlocks.SKYWRIGHT_BRICKS, fromBricks);
    }

    private void glimmerwood(class_8790 e) {
        // Planks take any item in the log tag, with a count argument of 4.
        method_24477(e, ModBlocks.GLIMMERWOOD_PLANKS, ModTags.Items.GLIMMERWOOD_LOGS, 4);
        method_24476(e, ModBlocks.GLIMMERWOOD_WOOD, ModBlocks.GLIMMERWOOD_LOG);
        method_24476(e, ModBlocks.STRIPPED_GLIMMERWOOD_WOOD, ModBlocks.STRIPPED_GLIMMERWOOD_LOG);
        method_33535(e, ModBlockFamilies.GLIMMERWOOD, FEATURES);
        method_46208(e, ModItems.GLIMMERWOOD_HANGING_SIGN, ModBlocks.STRIPPED_GLIMMERWOOD_LOG);
        method_24478(e, ModItems.GLIMMERWOOD_BOAT, ModBlocks.GLIMMERWOOD_PLANKS);
        method_42754(e, ModItems.GLIMMERWOOD_CHEST_BOAT, ModItems.GLIMMERWOOD_BOAT);
    }

    private void decoration(class_8790 e) {
        // The same block has a second recipe below, which is written under an explicit id, unlike
        // this one.
        class_2450.method_10447(class_7800.field_40635, ModBlocks.GLIMMER_MOSS)
            .method_10454(class_1802.field_28654).method_10454(class_1802.field_28659)
            .method_10442(method_32807(class_1802.field_28659), method_10426(class_1802.field_28659)).method_10431(e);
        // Two of the first item plus one glimmer dust give two moss, double the output of the
        // recipe above.
        class_2450.method_10448(class_7800.field_40635, ModBlocks.GLIMMER_MOSS, 2)
            .method_10449(class_1802.field_28654, 2).method_10454(ModItems.GLIMMER_DUST)
            .method_10442(method_32807(ModItems.GLIMMER_DUST), method_10426(ModItems.GLIMMER_DUST))
            .method_17972(e, Taltaro.id("glimmer_moss_from_glimmer_dust"));
        method_24885(e, ModBlocks.GLIMMER_MOSS_CARPET, ModBlocks.GLIMMER_MOSS);
        // Eight N cells surround one starshard, yielding a single lantern.
        class_2447.method_10437(class_7800.field_40635, ModBlocks.CRYSTAL_LANTERN)
            .method_10439("NNN").method_10439("NSN").method_10439("NNN")
            .method_10434('N', class_1802.field_8675).method_10434('S', ModItems.STARSHARD)
            .method_10429(method_32807(ModItems.STARSHARD), method_10426(ModItems.STARSHARD)).method_10431(e);
        // Polished stone fills the outer two columns, and the middle column runs starshard, a
        // vanilla item, then another vanilla item from top to bottom.
        class_2447.method_10437(class_7800.field_40636, ModBlocks.LENS)
            .method_10439("PSP").method_10439("PGP").method_10439("PRP")
            .method_10434('P', ModBlocks.POLISHED_SKYWRIGHT_STONE).method_10434('S', ModItems.STARSHARD)
            .method_10434('G', class_1802.field_8280).method_10434('R', class_1802.field_8725)
            .method_10429(method_32807(ModItems.STARSHARD), method_10426(ModItems.STARSHARD)).method_10431(e);
        // Only two rows are given, and the spaces in the second row leave those cells empty; the
        // output count is 2.
        class_2447.method_10436(class_7800.field_40636, ModBlocks.MIRROR, 2)
            .method_10439("NGN").method_10439(" S ")
            .method_10434('N', ModItems.STARSTEEL_NUGGET).method_10434('G', class_1802.field_8141)
            .method_10434('S', ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB)
            .method_10429(method_32807(ModItems.STARSTEEL_NUGGET), method_10426(ModItems.STARSTEEL_NUGGET)).method_10431(e);
        class_2447.method_10437(class_7800.field_40636, ModBlocks.RECEIVER)
            .method_10439("PAP").method_10439("PRP").method_10439("PPP")
            .method_10434('P', ModBlocks.POLISHED_SKYWRIGHT_STONE).method_10434('A', class_1802.field_27063)
            .method_10434('R', class_1802.field_8725)
            .method_10429(method_32807(class_1802.field_27063), method_10426(class_1802.field_27063)).method_10431(e);
        // Three ingredients: the template by item and two by tag. The result is saved under an
        // explicit id derived from the template's name.
        class_8076.method_48540(class_1856.method_8091(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE), class_1856.method_8106(class_3489.field_41890), class_1856.method_8106(class_3489.field_41891), class_7800.field_40642)
            .method_48541(method_32807(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE), method_10426(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE))
            .method_48542(e, Taltaro.id("constellation_armor_trim_smithing_template_smithing_trim"));
        // Skywright stone is passed as the second argument alongside the template.
        method_48533(e, ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE, ModBlocks.SKYWRIGHT_STONE);
        // One vertical column: starshard on top, a vanilla item in the middle, an ingot at the
        // bottom.
        class_2447.method_10437(class_7800.field_40638, ModItems.TELESCOPE)
            .method_10439(" S ").method_10439(" G ").method_10439(" I ")
            .method_10434('S', ModItems.STARSHARD).method_10434('G', class_1802.field_27070)
            .method_10434('I', ModItems.STARSTEEL_INGOT)
            .method_10429(method_32807(ModItems.STARSHARD), method_10426(ModItems.STARSHARD)).method_10431(e);
        // The top row mixes two items and the lower two rows are all planks, so each craft takes
        // six planks.
        class_2447.method_10437(class_7800.field_40635, ModBlocks.STAR_CHART)
            .method_10439("PAP").method_10439("GGG").method_10439("GGG")
            .method_10434('P', class_1802.field_8407).method_10434('A', class_1802.field_27063)
            .method_10434('G', ModBlocks.GLIMMERWOOD_PLANKS)
            .method_10429(method_32807(ModBlocks.GLIMMERWOOD_PLANKS), method_10426(ModBlocks.GLIMMERWOOD_PLANKS)).method_10431(e);
    }

    private void tools(class_8790 e) {
        // Map.of gives no fixed iteration order, so tools are emitted in no set order. Each
        // array's strings become pattern rows in array order, and every pattern uses only X, # and
        // spaces.
        Map<class_1792, String[]> patterns = Map.of(
            ModItems.STARSTEEL_SWORD, new String[]{"X", "X", "#"},
            ModItems.STARSTEEL_PICKAXE, new String[]{"XXX", " # ", " # "},
            ModItems.STARSTEEL_AXE, new String[]{"XX", "X#", " #"},
            ModItems.STARSTEEL_SHOVEL, new String[]{"X", "#", "#"},
            ModItems.STARSTEEL_HOE, new String[]{"XX", " #", " #"}
        );
        patterns.forEach((tool, pattern) -> {
            class_2447 builder = class_2447.method_10437(class_7800.field_40638, tool);
            for (String row : pattern) {
                builder.method_10439(row);
            }
            // Both keys are defined for every tool because each pattern above contains both X and
            // #.
            builder.method_10434('X', ModItems.STARSTEEL_INGOT).method_10434('#', class_1802.field_8600)
                .method_10429(method_32807(ModItems.STARSTEEL_INGOT), method_10426(ModItems.STARSTEEL_INGOT)).method_10431(e);
        });
    }

    private void weapons(class_8790 e) {
        // Argument order is template, base, addition, result; the base may be a block, as on the
        // lantern flail line.
        forge(e, ModItems.GLAIVE_FORGING_TEMPLATE, ModItems.STARSTEEL_SWORD, ModItems.STARSTEEL_INGOT, ModItems.GLAIVE);
        forge(e, ModItems.SUNLANCE_FORGING_TEMPLATE, ModItems.STARSTEEL_SWORD, ModBlocks.STARSHARD_BLOCK, ModItems.SUNLANCE);
        forge(e, ModItems.CHAKRAM_FORGING_TEMPLATE, ModItems.STARSTEEL_INGOT, ModItems.STARSHARD, ModItems.STARSHARD_CHAKRAM);
        forge(e, ModItems.LANTERN_FLAIL_FORGING_TEMPLATE, ModBlocks.CRYSTAL_LANTERN, ModItems.STARSTEEL_INGOT, ModItems.LANTERN_FLAIL);
        forge(e, ModItems.MIRROR_SHIELD_FORGING_TEMPLATE, class_1802.field_8255, ModItems.STARSTEEL_INGOT, ModItems.MIRROR_SHIELD);
        // Template duplication: one template plus starshards and skywright stone yields two.
        for (ModItems.Template template : ModItems.TEMPLATES) {
            // The template itself occupies S, so one is consumed and two come out. That is a net
            // gain of one per craft, at the cost of seven starshards (2+2+3 # cells) and one
            // skywright stone.
            class_2447.method_10436(class_7800.field_40642, template.item(), 2)
                .method_10439("#S#").method_10439("#C#").method_10439("###")
                .method_10434('#', ModItems.STARSHARD).method_10434('S', template.item())
                .method_10434('C', ModBlocks.SKYWRIGHT_STONE)
                .method_10429(method_32807(template.item()), method_10426(template.item())).method_10431(e);
        }
    }

    private void armor(class_8790 e) {
        // The two arrays are index-aligned in helmet, chest, legs, boots order, so i pairs
        // diamond[i] with astral[i]; reordering one array without the other mismatches the
        // results.
        class_1792[] diamond = {class_1802.field_8805, class_1802.field_8058, class_1802.field_8348, class_1802.field_8285};
        class_1792[] astral = {ModItems.ASTRAL_HOOD, ModItems.ASTRAL_VESTMENTS, ModItems.ASTRAL_ROBES, ModItems.ASTRAL_SLIPPERS};
        for (int i = 0; i < 4; i++) {
            forge(e, ModItems.ASTRAL_REGALIA_FORGING_TEMPLATE, diamond[i], ModItems.STARSTEEL_INGOT, astral[i]);
        }
        // A null chestCore makes the chestplate use S in its middle row instead of C; here the
        // main and accent items are the same.
        armorSet(e, ModItems.SHROUD_SCRAP, ModItems.SHROUD_SCRAP, null, ModItems.HOLLOWSHROUD_HOOD, ModItems.HOLLOWSHROUD_MANTLE, ModItems.HOLLOWSHROUD_WRAPS, ModItems.HOLLOWSHROUD_TREADS);
        armorSet(e, class_1802.field_27022, class_1802.field_8620, ModBlocks.CRYSTAL_LANTERN, ModItems.LANTERNBEARER_HELM, ModItems.LANTERNBEARER_CUIRASS, ModItems.LANTERNBEARER_GREAVES, ModItems.LANTERNBEARER_SABATONS);
        armorSet(e, ModItems.ECLIPSE_SHARD, ModItems.STARSTEEL_INGOT, null, ModItems.ECLIPSE_CROWN, ModItems.ECLIPSE_BREASTPLATE, ModItems.ECLIPSE_GREAVES, ModItems.ECLIPSE_SABATONS);
    }

    /**
     * Only the chestplate depends on chestCore. For example, the lantern set's chestplate uses "M
     * M","MCM","MMM": seven main items around one crystal lantern.
     */
    private static void armorSet(class_8790 e, class_1935 main, class_1935 accent, class_1935 chestCore, class_1792 helmet, class_1792 chestplate, class_1792 leggings, class_1792 boots) {
        shaped(e, helmet, main, accent, chestCore, "MSM", "M M");
        shaped(e, chestplate, main, accent, chestCore, "M M", chestCore != null ? "MCM" : "MSM", "MMM");
        shaped(e, leggings, main, accent, chestCore, "MSM", "M M", "M M");
        shaped(e, boots, main, accent, chestCore, "M M", "S S");
    }

    /**
     * Every pattern reaches here with rows of equal width, and the joined string is used only to
     * test which key letters occur.
     */
    private static void shaped(class_8790 e, class_1792 result, class_1935 main, class_1935 accent, class_1935 core, String... pattern) {
        class_2447 builder = class_2447.method_10437(class_7800.field_40639, result);
        String joined = String.join("", pattern);
        for (String row : pattern) {
            builder.method_10439(row);
        }
        // M is defined unconditionally because every pattern passed by armorSet contains M.
        builder.method_10434('M', main);
        // Only define keys that actually appear in the pattern.
        if (joined.contains("S")) {
            builder.method_10434('S', accent);
        }
        // C appears only when armorSet saw a non-null chestCore, so a null core never reaches this
        // key call.
        if (joined.contains("C")) {
            builder.method_10434('C', core);
        }
        // The unlock condition always watches the main item, even when the accent differs.
        builder.method_10429(method_32807(main), method_10426(main)).method_10431(e);
    }

    private static void forge(class_8790 e, class_1792 template, class_1935 base, class_1935 addition, class_1792 result) {
        // The id is the result's registry path plus "_smithing", passed to Taltaro.id; for a
        // result at path x the id is x_smithing.
        class_8074.method_48535(class_1856.method_8091(template), class_1856.method_8091(base), class_1856.method_8091(addition), class_7800.field_40639, result)
            .method_48536(method_32807(template), method_10426(template))
            .method_48537(e, Taltaro.id(class_7923.field_41178.method_10221(result).method_12832() + "_smithing"));
    }

    private static void compact(class_8790 e, class_1935 small, class_1935 big, String bigId, String smallId) {
        // Both directions get explicit ids because the caller names them. For example,
        // starsteel_ingot_from_nuggets packs nine nuggets into one ingot, and starsteel_nugget
        // turns one ingot back into nine.
        class_2447.method_10437(class_7800.field_40642, big).method_10439("###").method_10439("###").method_10439("###")
            .method_10434('#', small).method_10429(method_32807(small), method_10426(small)).method_17972(e, Taltaro.id(bigId));
        class_2450.method_10448(class_7800.field_40642, small, 9).method_10454(big)
            .method_10442(method_32807(big), method_10426(big)).method_17972(e, Taltaro.id(smallId));
    }

    @SafeVarargs
    private static void cut(class_8790 e, class_1935 input, Map<class_1935, Integer>... outputs) {
        // Each map entry becomes one cut call from the same input with that entry's count, and the
        // maps are processed in argument order.
        for (Map<class_1935, Integer> map : outputs) {
            map.forEach((output, count) -> method_33715(e, class_7800.field_40634, output, input, count));
        }
    }
}
