/*
 * Generates the mod's block, item, entity type, biome, enchantment and structure tags through
 * nested Fabric tag providers, each filling its builders inside its overridden method_10514. Every
 * constructor passes the pending registry lookup to its superclass. The Items provider is built
 * with a Blocks instance so that its copy calls can mirror block tags, the mod's own included,
 * into matching item tags. Many tags are composed by reference: a narrow mod tag is filled
 * directly and then added with addTag or forceAddTag to a broader tag, so later entries in the
 * narrow tag also reach the broader one. Calling getOrCreateTagBuilder again on the same key
 * returns the existing builder and appends to it.
 */
package com.taltaro.datagen;

import com.taltaro.block.ModBlocks;
import com.taltaro.enchantment.ModEnchantments;
import com.taltaro.entity.ModEntities;
import com.taltaro.item.ModItems;
import com.taltaro.tag.ModTags;
import com.taltaro.worldgen.ModBiomes;
import com.taltaro.worldgen.structure.ModStructures;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalItemTags;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_3195;
import net.minecraft.class_3481;
import net.minecraft.class_3483;
import net.minecraft.class_3489;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9636;

/** All Taltaro data tags. */
public final class TaltaroTagProviders {
    /**
     * Never instantiated; the outer class only groups the nested provider types.
     */
    private TaltaroTagProviders() {}

    // ── Block tags ───────────────────────────────────────────────────────────

    public static class Blocks extends FabricTagProvider.BlockTagProvider {
        /**
         * reg is the registry lookup future, passed unchanged to the superclass.
         */
        public Blocks(FabricDataOutput out, CompletableFuture<class_7225.class_7874> reg) {
            super(out, reg);
        }

        @Override
        protected void method_10514(class_7225.class_7874 registries) {
            // The fourteen Skywright blocks are listed once so the same set feeds both the
            // field_33715 builder and the instanceof loop below; a block added here lands in both.
            List<class_2248> rock = List.of(
                    ModBlocks.SKYWRIGHT_STONE, ModBlocks.SKYWRIGHT_STONE_STAIRS,
                    ModBlocks.SKYWRIGHT_STONE_SLAB, ModBlocks.SKYWRIGHT_STONE_WALL,
                    ModBlocks.POLISHED_SKYWRIGHT_STONE, ModBlocks.POLISHED_SKYWRIGHT_STONE_STAIRS,
                    ModBlocks.POLISHED_SKYWRIGHT_STONE_SLAB, ModBlocks.POLISHED_SKYWRIGHT_STONE_WALL,
                    ModBlocks.SKYWRIGHT_BRICKS, ModBlocks.SKYWRIGHT_BRICK_STAIRS,
                    ModBlocks.SKYWRIGHT_BRICK_SLAB, ModBlocks.SKYWRIGHT_BRICK_WALL,
                    ModBlocks.CRACKED_SKYWRIGHT_BRICKS, ModBlocks.CHISELED_SKYWRIGHT_STONE);

            // toArray turns the list into the varargs array that add expects. This builder is
            // fetched again further down, where the lens, mirror, receiver and murals are appended
            // to the same tag.
            getOrCreateTagBuilder(class_3481.field_33715)
                    .add(ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE,
                            ModBlocks.STARSHARD_BLOCK, ModBlocks.STARSHARD_CLUSTER,
                            ModBlocks.STARSTEEL_BLOCK, ModBlocks.WEATHERED_STARSTEEL,
                            ModBlocks.CRYSTAL_LANTERN)
                    .add(rock.toArray(class_2248[]::new));

            // Only three of the seven blocks above get field_33718: the two ores and the starsteel
            // block.
            getOrCreateTagBuilder(class_3481.field_33718)
                    .add(ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE,
                            ModBlocks.STARSTEEL_BLOCK);

            // Glimmerwood
            getOrCreateTagBuilder(class_3481.field_33713).add(
                    ModBlocks.GLIMMERWOOD_LOG, ModBlocks.GLIMMERWOOD_WOOD,
                    ModBlocks.STRIPPED_GLIMMERWOOD_LOG, ModBlocks.STRIPPED_GLIMMERWOOD_WOOD,
                    ModBlocks.GLIMMERWOOD_PLANKS, ModBlocks.GLIMMERWOOD_STAIRS,
                    ModBlocks.GLIMMERWOOD_SLAB, ModBlocks.GLIMMERWOOD_FENCE,
                    ModBlocks.GLIMMERWOOD_FENCE_GATE, ModBlocks.GLIMMERWOOD_DOOR,
                    ModBlocks.GLIMMERWOOD_TRAPDOOR, ModBlocks.GLIMMERWOOD_BUTTON,
                    ModBlocks.GLIMMERWOOD_PRESSURE_PLATE, ModBlocks.GLIMMERWOOD_SIGN,
                    ModBlocks.GLIMMERWOOD_WALL_SIGN, ModBlocks.GLIMMERWOOD_HANGING_SIGN,
                    ModBlocks.GLIMMERWOOD_WALL_HANGING_SIGN, ModBlocks.STAR_CHART);
            // Leaves, moss and moss carpet go to field_33714, apart from the wood set above.
            getOrCreateTagBuilder(class_3481.field_33714).add(
                    ModBlocks.GLIMMERWOOD_LEAVES, ModBlocks.GLIMMER_MOSS,
                    ModBlocks.GLIMMER_MOSS_CARPET);

            // Skywright stone
            for (class_2248 b : rock) {
                // The three checks are independent ifs on the runtime type: a class_2510 entry
                // goes to field_15459, a class_2482 entry to field_15469 and a class_2544 entry to
                // field_15504. A block that is none of these stays only in field_33715.
                if (b instanceof class_2510)  getOrCreateTagBuilder(class_3481.field_15459).add(b);
                if (b instanceof class_2482)  getOrCreateTagBuilder(class_3481.field_15469).add(b);
                if (b instanceof class_2544)  getOrCreateTagBuilder(class_3481.field_15504).add(b);
            }

            // GLIMMERWOOD_LOGS holds the four log and wood blocks, and field_23210 takes it by
            // reference, so a fifth log added here reaches both tags; the item provider copies
            // both.
            getOrCreateTagBuilder(ModTags.Blocks.GLIMMERWOOD_LOGS).add(
                    ModBlocks.GLIMMERWOOD_LOG, ModBlocks.GLIMMERWOOD_WOOD,
                    ModBlocks.STRIPPED_GLIMMERWOOD_LOG, ModBlocks.STRIPPED_GLIMMERWOOD_WOOD);
            getOrCreateTagBuilder(class_3481.field_23210).addTag(ModTags.Blocks.GLIMMERWOOD_LOGS);
            // Only the unstripped log goes into field_39030, not the wood or stripped variants.
            getOrCreateTagBuilder(class_3481.field_39030).add(ModBlocks.GLIMMERWOOD_LOG);
            getOrCreateTagBuilder(class_3481.field_15471).add(ModBlocks.GLIMMERWOOD_PLANKS);
            getOrCreateTagBuilder(class_3481.field_15502).add(ModBlocks.GLIMMERWOOD_STAIRS);
            getOrCreateTagBuilder(class_3481.field_15468).add(ModBlocks.GLIMMERWOOD_SLAB);
            getOrCreateTagBuilder(class_3481.field_17619).add(ModBlocks.GLIMMERWOOD_FENCE);
            getOrCreateTagBuilder(class_3481.field_25147).add(ModBlocks.GLIMMERWOOD_FENCE_GATE);
            getOrCreateTagBuilder(class_3481.field_15494).add(ModBlocks.GLIMMERWOOD_DOOR);
            getOrCreateTagBuilder(class_3481.field_15491).add(ModBlocks.GLIMMERWOOD_TRAPDOOR);
            getOrCreateTagBuilder(class_3481.field_15499).add(ModBlocks.GLIMMERWOOD_BUTTON);
            getOrCreateTagBuilder(class_3481.field_15477).add(ModBlocks.GLIMMERWOOD_PRESSURE_PLATE);
            getOrCreateTagBuilder(class_3481.field_15472).add(ModBlocks.GLIMMERWOOD_SIGN);
            getOrCreateTagBuilder(class_3481.field_15492).add(ModBlocks.GLIMMERWOOD_WALL_SIGN);
            getOrCreateTagBuilder(class_3481.field_40103).add(ModBlocks.GLIMMERWOOD_HANGING_SIGN);
            getOrCreateTagBuilder(class_3481.field_40104).add(ModBlocks.GLIMMERWOOD_WALL_HANGING_SIGN);
            getOrCreateTagBuilder(class_3481.field_15503).add(ModBlocks.GLIMMERWOOD_LEAVES);
            getOrCreateTagBuilder(class_3481.field_15462).add(ModBlocks.GLIMMERWOOD_SAPLING);
            getOrCreateTagBuilder(class_3481.field_15470).add(ModBlocks.POTTED_GLIMMERWOOD_SAPLING);
            // Appends to the field_33715 builder created earlier; the MURALS list is converted to
            // an array the same way as rock.
            getOrCreateTagBuilder(class_3481.field_33715).add(
                    ModBlocks.LENS, ModBlocks.MIRROR, ModBlocks.RECEIVER)
                    .add(ModBlocks.MURALS.toArray(class_2248[]::new));
            // Mixes two conventional glass tags with two vanilla blocks. STARGLASS is not listed
            // here, yet it becomes beam-passable because it is added to GLASS_BLOCKS a few lines
            // below.
            getOrCreateTagBuilder(ModTags.Blocks.BEAM_PASSABLE)
                    .forceAddTag(ConventionalBlockTags.GLASS_BLOCKS)
                    .forceAddTag(ConventionalBlockTags.GLASS_PANES)
                    .add(class_2246.field_10295, class_2246.field_10499);
            getOrCreateTagBuilder(class_3481.field_22275).add(ModBlocks.STARSTEEL_BLOCK);
            getOrCreateTagBuilder(class_3481.field_15490).add(ModBlocks.STARGLASS);
            getOrCreateTagBuilder(ConventionalBlockTags.GLASS_BLOCKS).add(ModBlocks.STARGLASS);
            getOrCreateTagBuilder(class_3481.field_26986).add(ModBlocks.STARSHARD_BLOCK);
            getOrCreateTagBuilder(class_3481.field_43170).add(ModBlocks.GLIMMER_MOSS_CARPET);
            // The two ores go into ORES_STARSHARD, which is then nested in the conventional ORES
            // tag; the item provider copies both.
            getOrCreateTagBuilder(ModTags.Blocks.ORES_STARSHARD)
                    .add(ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE);
            getOrCreateTagBuilder(ConventionalBlockTags.ORES).addTag(ModTags.Blocks.ORES_STARSHARD);
            getOrCreateTagBuilder(ModTags.Blocks.STORAGE_BLOCKS_STARSHARD).add(ModBlocks.STARSHARD_BLOCK);
            getOrCreateTagBuilder(ModTags.Blocks.STORAGE_BLOCKS_STARSTEEL).add(ModBlocks.STARSTEEL_BLOCK);
            // The conventional STORAGE_BLOCKS tag holds both mod storage tags by reference, so it
            // resolves to STARSHARD_BLOCK and STARSTEEL_BLOCK plus whatever other data packs add
            // to it.
            getOrCreateTagBuilder(ConventionalBlockTags.STORAGE_BLOCKS)
                    .addTag(ModTags.Blocks.STORAGE_BLOCKS_STARSHARD)
                    .addTag(ModTags.Blocks.STORAGE_BLOCKS_STARSTEEL);
        }
    }

    // ── Item tags ────────────────────────────────────────────────────────────

    public static class Items extends FabricTagProvider.ItemTagProvider {
        /**
         * blockTags goes to the superclass; the copy calls in method_10514 read the block tags
         * from it.
         */
        public Items(FabricDataOutput out,
                     CompletableFuture<class_7225.class_7874> reg,
                     Blocks blockTags) {
            super(out, reg, blockTags);
        }

        @Override
        protected void method_10514(class_7225.class_7874 registries) {
            // Each copy mirrors the block tag on the left into the item tag on the right. For
            // example, GLIMMERWOOD_STAIRS, put in field_15502 by the Blocks provider, ends up in
            // field_15557. The last three pairs carry the Skywright entries that the instanceof
            // loop sorted into field_15459, field_15469 and field_15504.
            copy(ModTags.Blocks.GLIMMERWOOD_LOGS, ModTags.Items.GLIMMERWOOD_LOGS);
            copy(class_3481.field_23210,       class_3489.field_23212);
            copy(class_3481.field_15471,       class_3489.field_15537);
            copy(class_3481.field_15502,       class_3489.field_15557);
            copy(class_3481.field_15468,       class_3489.field_15534);
            copy(class_3481.field_17619,       class_3489.field_17620);
            copy(class_3481.field_25147,       class_3489.field_40858);
            copy(class_3481.field_15494,       class_3489.field_15552);
            copy(class_3481.field_15491,       class_3489.field_15550);
            copy(class_3481.field_15499,       class_3489.field_15555);
            copy(class_3481.field_15477,       class_3489.field_15540);
            copy(class_3481.field_15503,       class_3489.field_15558);
            copy(class_3481.field_15462,       class_3489.field_15528);
            copy(class_3481.field_15459,       class_3489.field_15526);
            copy(class_3481.field_15469,       class_3489.field_15535);
            copy(class_3481.field_15504,       class_3489.field_15560);

            // Signs and boats are filled directly from ModItems rather than copied; the sign items
            // here are separate fields from the ModBlocks signs tagged above.
            getOrCreateTagBuilder(class_3489.field_15533)
                    .add(ModItems.GLIMMERWOOD_SIGN);
            getOrCreateTagBuilder(class_3489.field_40108)
                    .add(ModItems.GLIMMERWOOD_HANGING_SIGN);
            getOrCreateTagBuilder(class_3489.field_15536)
                    .add(ModItems.GLIMMERWOOD_BOAT);
            getOrCreateTagBuilder(class_3489.field_38080)
                    .add(ModItems.GLIMMERWOOD_CHEST_BOAT);

            getOrCreateTagBuilder(class_3489.field_22277)
                    .add(ModItems.STARSTEEL_INGOT);
            // STARSEVER shares field_42611 with the sword; SHARP_WEAPONS below pulls in this whole
            // tag, so both count as sharp.
            getOrCreateTagBuilder(class_3489.field_42611)
                    .add(ModItems.STARSTEEL_SWORD, ModItems.STARSEVER);
            getOrCreateTagBuilder(class_3489.field_42614)
                    .add(ModItems.STARSTEEL_PICKAXE);
            getOrCreateTagBuilder(class_3489.field_42612)
                    .add(ModItems.STARSTEEL_AXE);
            getOrCreateTagBuilder(class_3489.field_42615)
                    .add(ModItems.STARSTEEL_SHOVEL);
            getOrCreateTagBuilder(class_3489.field_42613)
                    .add(ModItems.STARSTEEL_HOE);
            // GLAIVE and LANTERN_FLAIL are in all five of these tags, STARSHARD_CHAKRAM in every
            // one except field_50107, SUNLANCE only in field_48305, field_48310 and field_48314,
            // and MIRROR_SHIELD only in the last two.
            getOrCreateTagBuilder(class_3489.field_50108)
                    .add(ModItems.GLAIVE, ModItems.LANTERN_FLAIL, ModItems.STARSHARD_CHAKRAM);
            getOrCreateTagBuilder(class_3489.field_48305)
                    .add(ModItems.GLAIVE, ModItems.LANTERN_FLAIL, ModItems.STARSHARD_CHAKRAM,
                            ModItems.SUNLANCE);
            getOrCreateTagBuilder(class_3489.field_50107)
                    .add(ModItems.GLAIVE, ModItems.LANTERN_FLAIL);
            getOrCreateTagBuilder(class_3489.field_48310)
                    .add(ModItems.GLAIVE, ModItems.SUNLANCE, ModItems.STARSHARD_CHAKRAM,
                            ModItems.LANTERN_FLAIL, ModItems.MIRROR_SHIELD);
            getOrCreateTagBuilder(class_3489.field_48314)
                    .add(ModItems.GLAIVE, ModItems.SUNLANCE, ModItems.STARSHARD_CHAKRAM,
                            ModItems.LANTERN_FLAIL, ModItems.MIRROR_SHIELD);
            // ENCHANTABLE_CELESTIAL holds field_48305 by reference, so it resolves to the glaive,
            // flail, chakram and sunlance plus any other members of that tag. The chakram alone
            // also gets ENCHANTABLE_CHAKRAM.
            getOrCreateTagBuilder(ModTags.Items.ENCHANTABLE_CELESTIAL)
                    .addTag(class_3489.field_48305);
            getOrCreateTagBuilder(ModTags.Items.ENCHANTABLE_CHAKRAM)
                    .add(ModItems.STARSHARD_CHAKRAM);

            // The SHERDS list is converted to an array for the varargs add.
            getOrCreateTagBuilder(class_3489.field_42610)
                    .add(ModItems.SHERDS.toArray(class_1792[]::new));
            getOrCreateTagBuilder(class_3489.field_41892)
                    .add(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE);

            getOrCreateTagBuilder(ModTags.Items.GLIMMERWING_FOOD)
                    .add(class_1802.field_28659);
            // SHARP_WEAPONS resolves to the sword and STARSEVER through field_42611, the axe
            // through field_42612, plus field_8547, the glaive and the chakram: six entries from
            // this code. BLUNT_WEAPONS likewise gets the pickaxe through field_42614, the shovel
            // through field_42615, field_49814 and the flail.
            getOrCreateTagBuilder(ModTags.Items.SHARP_WEAPONS)
                    .addTag(class_3489.field_42611).addTag(class_3489.field_42612)
                    .add(class_1802.field_8547, ModItems.GLAIVE, ModItems.STARSHARD_CHAKRAM);
            getOrCreateTagBuilder(ModTags.Items.BLUNT_WEAPONS)
                    .addTag(class_3489.field_42614).addTag(class_3489.field_42615)
                    .add(class_1802.field_49814, ModItems.LANTERN_FLAIL);
            // Twelve vanilla items sit with three mod entries. The lantern is a ModBlocks entry,
            // so its method_8389 result is added, matching the item type this builder takes.
            getOrCreateTagBuilder(ModTags.Items.LIGHT_SOURCES)
                    .add(class_1802.field_8810, class_1802.field_22001, class_1802.field_16539,
                            class_1802.field_22016, class_1802.field_8801, class_1802.field_8305,
                            class_1802.field_22017, class_1802.field_8693, class_1802.field_37539,
                            class_1802.field_37540, class_1802.field_37541, class_1802.field_8056,
                            ModBlocks.CRYSTAL_LANTERN.method_8389(),
                            ModItems.LANTERN_FLAIL, ModItems.HEART_OF_A_STAR);
            // Each armor piece also goes into the tag for its equipment slot
            for (class_1792 armor : ModItems.ARMOR) {
                // Every entry in ModItems.ARMOR enters field_41890 before the cast below is tried.
                getOrCreateTagBuilder(class_3489.field_41890).add(armor);
                // The cast assumes each ARMOR entry is a class_1738; any other item throws
                // ClassCastException. method_48398's result picks exactly one tag: field_41934
                // gives field_48297, field_41935 gives field_48296, field_41936 gives field_48295,
                // and any other value falls to field_48294.
                class_6862<class_1792> slotTag = switch (((class_1738) armor).method_48398()) {
                    case field_41934 -> class_3489.field_48297;
                    case field_41935 -> class_3489.field_48296;
                    case field_41936 -> class_3489.field_48295;
                    default -> class_3489.field_48294;
                };
                getOrCreateTagBuilder(slotTag).add(armor);
            }

            // Mirrors the mod ore and storage-block tags and their conventional parents that the
            // Blocks provider built.
            copy(ModTags.Blocks.ORES_STARSHARD, ModTags.Items.ORES_STARSHARD);
            copy(ConventionalBlockTags.ORES, ConventionalItemTags.ORES);
            copy(ModTags.Blocks.STORAGE_BLOCKS_STARSHARD, ModTags.Items.STORAGE_BLOCKS_STARSHARD);
            copy(ModTags.Blocks.STORAGE_BLOCKS_STARSTEEL, ModTags.Items.STORAGE_BLOCKS_STARSTEEL);
            copy(ConventionalBlockTags.STORAGE_BLOCKS, ConventionalItemTags.STORAGE_BLOCKS);
            // Each material item gets its own mod tag, which is then added by reference to the
            // conventional one. For example, STARSTEEL_INGOT lands in INGOTS_STARSTEEL, in
            // ConventionalItemTags.INGOTS through it, and directly in field_22277 above.
            getOrCreateTagBuilder(ModTags.Items.GEMS_STARSHARD)
                    .add(ModItems.STARSHARD);
            getOrCreateTagBuilder(ConventionalItemTags.GEMS)
                    .addTag(ModTags.Items.GEMS_STARSHARD);
            getOrCreateTagBuilder(ModTags.Items.INGOTS_STARSTEEL)
                    .add(ModItems.STARSTEEL_INGOT);
            getOrCreateTagBuilder(ConventionalItemTags.INGOTS)
                    .addTag(ModTags.Items.INGOTS_STARSTEEL);
            getOrCreateTagBuilder(ModTags.Items.NUGGETS_STARSTEEL)
                    .add(ModItems.STARSTEEL_NUGGET);
            getOrCreateTagBuilder(ConventionalItemTags.NUGGETS)
                    .addTag(ModTags.Items.NUGGETS_STARSTEEL);
        }
    }

    // ── Entity type tags ─────────────────────────────────────────────────────

    public static class EntityTypes extends FabricTagProvider.EntityTypeTagProvider {
        public EntityTypes(FabricDataOutput out, CompletableFuture<class_7225.class_7874> reg) {
            super(out, reg);
        }

        @Override
        protected void method_10514(class_7225.class_7874 registries) {
            // These two tags hold the same two entities but stay separate, so one can change
            // without the other.
            getOrCreateTagBuilder(ModTags.EntityTypes.STUNNED_BY_LANTERN)
                    .add(ModEntities.HOLLOWED, ModEntities.LURKER);
            getOrCreateTagBuilder(ModTags.EntityTypes.HARMED_BY_BEAMS)
                    .add(ModEntities.HOLLOWED, ModEntities.LURKER);

            // field_22415 is fetched twice, here and a few lines down, so the chakram and STARBOLT
            // end up in one tag. THE_ECLIPSED is also in field_48292, and ASTRAL_SENTINEL in
            // field_46233.
            getOrCreateTagBuilder(class_3483.field_22415).add(ModEntities.STARSHARD_CHAKRAM);
            getOrCreateTagBuilder(class_3483.field_42971).add(ModEntities.GLIMMERWING, ModEntities.ASTRAL_SENTINEL, ModEntities.THE_ECLIPSED);
            getOrCreateTagBuilder(class_3483.field_48292).add(ModEntities.THE_ECLIPSED);
            getOrCreateTagBuilder(class_3483.field_22415).add(ModEntities.STARBOLT);
            getOrCreateTagBuilder(class_3483.field_46233).add(ModEntities.ASTRAL_SENTINEL);
        }
    }

    // ── Biome tags ───────────────────────────────────────────────────────────

    public static class Biomes extends FabricTagProvider<class_1959> {
        public Biomes(FabricDataOutput out, CompletableFuture<class_7225.class_7874> reg) {
            // The generic provider is given the registry key field_41236 to say which registry its
            // tags belong to; the Enchantments and Structures providers do the same with their own
            // keys.
            super(out, class_7924.field_41236, reg);
        }

        @Override
        protected void method_10514(class_7225.class_7874 registries) {
            // field_37393 lists all three mod biomes, and four tags below include it with
            // forceAddTag. A biome added here therefore also extends SPAWNS_HOLLOWED,
            // SPAWNS_SHARDLING, HAS_SKYWRIGHT_VAULT and HAS_FALLEN_HEART.
            getOrCreateTagBuilder(class_6908.field_37393).add(
                    ModBiomes.GLIMMERWOOD_FOREST, ModBiomes.SHATTERED_HIGHLANDS, ModBiomes.HOLLOWS);
            getOrCreateTagBuilder(class_6908.field_36517).add(ModBiomes.GLIMMERWOOD_FOREST);
            getOrCreateTagBuilder(class_6908.field_36512).add(ModBiomes.SHATTERED_HIGHLANDS);
            getOrCreateTagBuilder(class_6908.field_37395)
                    .add(ModBiomes.GLIMMERWOOD_FOREST, ModBiomes.SHATTERED_HIGHLANDS);
            getOrCreateTagBuilder(class_6908.field_36523)
                    .add(ModBiomes.GLIMMERWOOD_FOREST, ModBiomes.SHATTERED_HIGHLANDS, ModBiomes.HOLLOWS);
            getOrCreateTagBuilder(class_6908.field_36492).add(ModBiomes.GLIMMERWOOD_FOREST);
            getOrCreateTagBuilder(class_6908.field_36533).add(ModBiomes.SHATTERED_HIGHLANDS);

            // Glimmerwing spawning names two vanilla biomes and none of the mod's own.
            getOrCreateTagBuilder(ModTags.Biomes.SPAWNS_GLIMMERWING)
                    .add(class_1972.field_9414, class_1972.field_42720);
            // forceAddTag adds the tag reference while skipping the warning a plain addTag can
            // raise.
            getOrCreateTagBuilder(ModTags.Biomes.SPAWNS_HOLLOWED)
                    .forceAddTag(class_6908.field_37393);
            getOrCreateTagBuilder(ModTags.Biomes.SPAWNS_SHARDLING)
                    .forceAddTag(class_6908.field_37393);
            // The lurker is limited to HOLLOWS alone, unlike the other mod mobs, which use the
            // whole field_37393 group.
            getOrCreateTagBuilder(ModTags.Biomes.SPAWNS_LURKER)
                    .add(ModBiomes.HOLLOWS);
            // The observatory tag is a union of SHATTERED_HIGHLANDS directly, field_36512 (which
            // this provider also gives SHATTERED_HIGHLANDS), field_36514, which is not filled
            // here, and two vanilla biomes.
            getOrCreateTagBuilder(ModTags.Biomes.HAS_RUINED_OBSERVATORY)
                    .add(ModBiomes.SHATTERED_HIGHLANDS)
                    .forceAddTag(class_6908.field_36512)
                    .forceAddTag(class_6908.field_36514)
                    .add(class_1972.field_9430, class_1972.field_35114);
            getOrCreateTagBuilder(ModTags.Biomes.HAS_SKYWRIGHT_VAULT)
                    .forceAddTag(class_6908.field_37393);
            getOrCreateTagBuilder(ModTags.Biomes.HAS_FALLEN_HEART)
                    .forceAddTag(class_6908.field_37393);
        }
    }

    // ── Enchantment tags ─────────────────────────────────────────────────────

    public static class Enchantments extends FabricTagProvider<class_1887> {
        public Enchantments(FabricDataOutput out, CompletableFuture<class_7225.class_7874> reg) {
            // field_41265 is the registry key these enchantment tags target.
            super(out, class_7924.field_41265, reg);
        }

        @Override
        protected void method_10514(class_7225.class_7874 registries) {
            // RADIANCE and ECLIPSE share CELESTIAL_EXCLUSIVE.
            getOrCreateTagBuilder(ModTags.Enchantments.CELESTIAL_EXCLUSIVE)
                    .add(ModEnchantments.RADIANCE, ModEnchantments.ECLIPSE);

            // The loop writes the same three enchantments into two tags. ECLIPSE is left out of
            // this pair and goes alone into field_51557.
            for (class_6862<class_1887> tag : List.of(class_9636.field_51547, class_9636.field_51558)) {
                getOrCreateTagBuilder(tag)
                        .add(ModEnchantments.RADIANCE,
                                ModEnchantments.RICOCHET, ModEnchantments.STARBOUND);
            }
            getOrCreateTagBuilder(class_9636.field_51557).add(ModEnchantments.ECLIPSE);
            // All four enchantments go into these two tags. Traced through the whole method,
            // RADIANCE, RICOCHET and STARBOUND each end in four vanilla tags, while ECLIPSE ends
            // in three plus CELESTIAL_EXCLUSIVE, which RADIANCE also has.
            for (class_6862<class_1887> tag : List.of(class_9636.field_51550, class_9636.field_51545)) {
                getOrCreateTagBuilder(tag)
                        .add(ModEnchantments.RADIANCE, ModEnchantments.RICOCHET,
                                ModEnchantments.STARBOUND, ModEnchantments.ECLIPSE);
            }
        }
    }

    // ── Structure tags ───────────────────────────────────────────────────────

    public static class Structures extends FabricTagProvider<class_3195> {
        public Structures(FabricDataOutput out, CompletableFuture<class_7225.class_7874> reg) {
            // field_41246 is the registry key these structure tags target.
            super(out, class_7924.field_41246, reg);
        }

        @Override
        protected void method_10514(class_7225.class_7874 registries) {
            // Each map tag holds a single structure: ON_VAULT_MAPS the vault, ON_HEART_MAPS the
            // fallen heart.
            getOrCreateTagBuilder(ModTags.Structures.ON_VAULT_MAPS).add(ModStructures.SKYWRIGHT_VAULT);
            getOrCreateTagBuilder(ModTags.Structures.ON_HEART_MAPS).add(ModStructures.FALLEN_HEART);
        }
    }
}
