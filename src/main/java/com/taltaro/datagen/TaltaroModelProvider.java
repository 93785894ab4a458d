/*
 * Generates the mod's block models, their blockstate files and its item models for the data
 * generator. generateBlockStateModels walks the blocks in a fixed order. Plain cubes go to the
 * generator's own helpers. The rest go to private helpers that fill a template's texture keys,
 * write the model through field_22831 and emit a blockstate through field_22830. Several templates
 * carry a GLOW slot, which the helpers fill with the block or item texture plus "_glow", so every
 * glowing entry needs that extra texture. generateItemModels layers glowing items the same way,
 * and the heart's item model is assembled as raw JSON.
 */
package com.taltaro.datagen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.GlimmerwoodLeavesBlock;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.ReceiverBlock;
import com.taltaro.item.ModItems;

import java.util.Optional;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricModelProvider;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_4925;
import net.minecraft.class_4926;
import net.minecraft.class_4935;
import net.minecraft.class_4936;
import net.minecraft.class_4941;
import net.minecraft.class_4942;
import net.minecraft.class_4943;
import net.minecraft.class_4944;
import net.minecraft.class_4945;

/**
 * Block models (emitted with their blockstate files) and item models.
 */
public class TaltaroModelProvider extends FabricModelProvider {

    /** Texture key for the emissive overlay layer of the mod's glowing templates. */
    private static final class_4945 GLOW = class_4945.method_27043("glow");

    /**
     * Each template names a parent model under the mod's "block/" folder and lists the texture
     * keys a model built from it must fill. This one pairs the base texture key, which glowCube
     * and leaves fill with the block's own texture, with GLOW.
     */
    private static final class_4942 CUBE_ALL_GLOW = template(
            "template_cube_all_glow", class_4945.field_23010, GLOW);
    private static final class_4942 CARPET_GLOW = template(
            "template_carpet_glow", class_4945.field_23029, GLOW);
    /**
     * Six face keys plus GLOW, filled by starChart and by the eclipse altar code in
     * generateBlockStateModels.
     */
    private static final class_4942 STAR_CHART = template("template_star_chart",
            class_4945.field_23023, class_4945.field_23024, class_4945.field_23019, class_4945.field_23020,
            class_4945.field_23021, class_4945.field_23022, GLOW);
    /**
     * Parent is "item/handheld" with two layer keys; glowItem fills them with the item texture and
     * its "_glow" texture for the starsteel tools.
     */
    private static final class_4942 HANDHELD_TWO_LAYERS = new class_4942(
            Optional.of(class_2960.method_60656("item/handheld")), Optional.empty(),
            class_4945.field_23006, class_4945.field_42089);
    /**
     * Front, side and back keys, filled by beamDevice; the GLOW variant below is also reused by
     * carvedFace for the lock and murals.
     */
    private static final class_4942 BEAM_DEVICE = template("template_beam_device",
            class_4945.field_23016, class_4945.field_23018, class_4945.field_23017);
    private static final class_4942 BEAM_DEVICE_GLOW = template("template_beam_device_glow",
            class_4945.field_23016, class_4945.field_23018, class_4945.field_23017, GLOW);
    /**
     * Declares no texture keys, so every spawn egg gets the same parent and no texture map of its
     * own.
     */
    private static final class_4942 SPAWN_EGG = new class_4942(
            Optional.of(class_2960.method_60656("item/template_spawn_egg")), Optional.empty());

    public TaltaroModelProvider(FabricDataOutput output) {
        super(output);
    }

    @Override
    public void generateBlockStateModels(class_4910 generator) {
        for (class_2248 ore : new class_2248[] { ModBlocks.STARSHARD_ORE, ModBlocks.DEEPSLATE_STARSHARD_ORE }) {
            glowCube(generator, ore);
        }

        glowCube(generator, ModBlocks.STARSHARD_BLOCK);
        // Non-glowing cubes use the generator's helper; glowing ones go through glowCube instead.
        generator.method_25641(ModBlocks.STARSTEEL_BLOCK);
        generator.method_25641(ModBlocks.WEATHERED_STARSTEEL);
        generator.method_25641(ModBlocks.STARGLASS);
        cluster(generator, ModBlocks.STARSHARD_CLUSTER);

        // Block families supply the models of their stairs, slabs and walls.
        generator.method_25650(ModBlocks.SKYWRIGHT_STONE)
                .method_33522(ModBlockFamilies.SKYWRIGHT_STONE);
        generator.method_25650(ModBlocks.POLISHED_SKYWRIGHT_STONE)
                .method_33522(ModBlockFamilies.POLISHED_SKYWRIGHT_STONE);
        generator.method_25650(ModBlocks.SKYWRIGHT_BRICKS)
                .method_33522(ModBlockFamilies.SKYWRIGHT_BRICKS);
        generator.method_25641(ModBlocks.CRACKED_SKYWRIGHT_BRICKS);
        glowCube(generator, ModBlocks.CHISELED_SKYWRIGHT_STONE);

        generator.method_25676(ModBlocks.GLIMMERWOOD_LOG)
                .method_25730(ModBlocks.GLIMMERWOOD_LOG)
                .method_25728(ModBlocks.GLIMMERWOOD_WOOD);
        generator.method_25676(ModBlocks.STRIPPED_GLIMMERWOOD_LOG)
                .method_25730(ModBlocks.STRIPPED_GLIMMERWOOD_LOG)
                .method_25728(ModBlocks.STRIPPED_GLIMMERWOOD_WOOD);
        generator.method_25650(ModBlocks.GLIMMERWOOD_PLANKS).method_33522(ModBlockFamilies.GLIMMERWOOD);
        // The stripped log, passed first, supplies the hanging signs' texture.
        generator.method_46190(ModBlocks.STRIPPED_GLIMMERWOOD_LOG, ModBlocks.GLIMMERWOOD_HANGING_SIGN,
                ModBlocks.GLIMMERWOOD_WALL_HANGING_SIGN);
        generator.method_25545(ModBlocks.GLIMMERWOOD_SAPLING, ModBlocks.POTTED_GLIMMERWOOD_SAPLING,
                class_4910.class_4913.field_22840);
        leaves(generator, ModBlocks.GLIMMERWOOD_LEAVES);

        glowCube(generator, ModBlocks.GLIMMER_MOSS);

        carpet(generator, ModBlocks.GLIMMER_MOSS_CARPET, ModBlocks.GLIMMER_MOSS);
        generator.method_25706(ModBlocks.CRYSTAL_LANTERN);
        starChart(generator, ModBlocks.STAR_CHART);
        beamDevice(generator, ModBlocks.LENS, LensBlock.LIT);
        beamDevice(generator, ModBlocks.RECEIVER, ReceiverBlock.POWERED);
        mirror(generator);
        glowCube(generator, ModBlocks.STAR_SEAL);

        // The lock uses the seal's texture on its sides, the murals the polished stone's.
        class_2960 polishedFace = class_4944.method_25860(ModBlocks.POLISHED_SKYWRIGHT_STONE);
        carvedFace(generator, ModBlocks.STAR_LOCK, class_4944.method_25860(ModBlocks.STAR_SEAL));
        for (class_2248 mural : ModBlocks.MURALS) {
            carvedFace(generator, mural, polishedFace);
        }

        // The altar reuses the star chart template, but all four side keys point at the same
        // "_side" texture and the bottom is polished stone. The altar therefore needs only "_top",
        // "_side" and "_top_glow" textures of its own.
        class_2960 altarModel = STAR_CHART.method_25846(ModBlocks.ECLIPSE_ALTAR,
                new class_4944()
                .method_25868(class_4945.field_23023, class_4944.method_25866(ModBlocks.ECLIPSE_ALTAR, "_top"))
                .method_25868(class_4945.field_23024, polishedFace)
                .method_25868(class_4945.field_23019, class_4944.method_25866(ModBlocks.ECLIPSE_ALTAR, "_side"))
                .method_25868(class_4945.field_23021, class_4944.method_25866(ModBlocks.ECLIPSE_ALTAR, "_side"))
                .method_25868(class_4945.field_23020, class_4944.method_25866(ModBlocks.ECLIPSE_ALTAR, "_side"))
                .method_25868(class_4945.field_23022, class_4944.method_25866(ModBlocks.ECLIPSE_ALTAR, "_side"))
                .method_25868(GLOW, class_4944.method_25866(ModBlocks.ECLIPSE_ALTAR, "_top_glow")),
                generator.field_22831);
        generator.field_22830.accept(class_4910.method_25644(ModBlocks.ECLIPSE_ALTAR, altarModel));

        class_2960 heartModel = class_4943.field_22908.method_25846(ModBlocks.HEART_OF_A_STAR,
                class_4944.method_25891(class_4944.method_25860(ModBlocks.HEART_OF_A_STAR)),
                generator.field_22831);
        generator.field_22830.accept(class_4910.method_25644(ModBlocks.HEART_OF_A_STAR, heartModel));
        // The heart's item model is written through the same model writer, but its JSON comes from
        // heartItemModel rather than from a template.
        generator.field_22831.accept(class_4941.method_25840(ModItems.HEART_OF_A_STAR),
                TaltaroModelProvider::heartItemModel);

        // The carried light only needs a placeholder model, borrowed from glass.
        class_2960 carriedLightModel = class_4943.field_22908.method_25846(ModBlocks.CARRIED_LIGHT,
                class_4944.method_25891(class_2960.method_60656("block/glass")), generator.field_22831);
        generator.field_22830.accept(class_4910.method_25644(ModBlocks.CARRIED_LIGHT, carriedLightModel));
    }

    @Override
    public void generateItemModels(class_4915 generator) {
        for (class_1792 sherd : ModItems.SHERDS) {
            // Sherds, the smithing template, the scrap and the nuggets and boats get one-layer
            // flat item models with no glow.
            generator.method_25733(sherd, class_4943.field_22938);
        }
        generator.method_25733(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE, class_4943.field_22938);
        for (class_1792 item : new class_1792[] { ModItems.STARSHARD, ModItems.STARSTEEL_INGOT,
                ModItems.ECLIPSE_SHARD, ModItems.GLIMMER_DUST, ModItems.STAR_KEY, ModItems.SKYWRIGHT_CODEX,
                ModItems.MUSIC_DISC_FALLEN_STAR }) {
            // Each of these needs both its item texture and a "_glow" texture, since glowItem
            // builds two layers.
            glowItem(generator, item, class_4943.field_42232);
        }

        for (class_1792 egg : ModItems.SPAWN_EGGS) {
            generator.method_25733(egg, SPAWN_EGG);
        }
        generator.method_25733(ModItems.SHROUD_SCRAP, class_4943.field_22938);
        for (class_1792 armor : ModItems.ARMOR) {
            // The cast requires every entry of ARMOR to be a class_1738; any other item would
            // throw ClassCastException during data generation.
            generator.method_48523((class_1738) armor);
        }
        for (var template : ModItems.TEMPLATES) {
            // TEMPLATES holds entries rather than items, so the item is taken from each one.
            glowItem(generator, template.item(), class_4943.field_42232);
        }
        for (class_1792 tool : new class_1792[] { ModItems.STARSTEEL_SWORD, ModItems.STARSTEEL_PICKAXE,
                ModItems.STARSTEEL_AXE, ModItems.STARSTEEL_SHOVEL, ModItems.STARSTEEL_HOE }) {
            glowItem(generator, tool, HANDHELD_TWO_LAYERS);
        }
        glowItem(generator, ModItems.TELESCOPE, class_4943.field_42232);
        for (class_1792 item : new class_1792[] { ModItems.STARSTEEL_NUGGET, ModItems.GLIMMERWOOD_BOAT,
                ModItems.GLIMMERWOOD_CHEST_BOAT }) {
            generator.method_25733(item, class_4943.field_22938);
        }
    }

    /**
     * Rotates the device to its facing and switches to the glowing "_on" model
     * while the given property is true.
     */
    private static void beamDevice(class_4910 generator, class_2248 block, class_2746 lit) {
        // Texture names derive from the block id by suffix, so a device needs "_front", "_side"
        // and "_back" textures.
        class_4944 textures = new class_4944()
                .method_25868(class_4945.field_23016, class_4944.method_25866(block, "_front"))
                .method_25868(class_4945.field_23018, class_4944.method_25866(block, "_side"))
                .method_25868(class_4945.field_23017, class_4944.method_25866(block, "_back"));
        // The unlit model is written under the block's own id and is reused as the item model at
        // the end.
        class_2960 offModel = BEAM_DEVICE.method_25846(block, textures, generator.field_22831);
        // The lit model gets the "_on" id suffix and takes the base textures with the front
        // swapped for "_front_on" and GLOW set to "_front_on_glow". A device therefore needs five
        // textures in total.
        class_2960 onModel = BEAM_DEVICE_GLOW.method_25852(
                class_4941.method_25843(block, "_on"),
                textures.method_25879(GLOW, class_4944.method_25866(block, "_front_on_glow"))
                        .method_25868(class_4945.field_23016, class_4944.method_25866(block, "_front_on")),
                generator.field_22831);

        // A variant is emitted for every pair of field_12525 and the lit property. For example, a
        // value handled by facingVariant's field_11034 case with lit true gives onModel with the y
        // rotation of that case.
        generator.field_22830.accept(class_4925.method_25769(block).method_25775(
                class_4926.method_25784(class_2741.field_12525, lit).method_25800((facing, litValue) -> {
                    class_2960 model = litValue ? onModel : offModel;
                    return facingVariant(class_4935.method_25824().method_25828(class_4936.field_22887, model), facing);
                })));
        generator.method_25623(block, offModel);
    }

    /**
     * Glowing carved front with the given texture on sides and back, rotated
     * to the block's horizontal facing.
     */
    private static void carvedFace(class_4910 generator, class_2248 block, class_2960 wall) {
        // One model serves every facing. The block's own texture is the carved front, the wall
        // texture covers sides and back, and "_glow" lights the carving.
        class_2960 model = BEAM_DEVICE_GLOW.method_25846(block,
                new class_4944()
                        .method_25868(class_4945.field_23016, class_4944.method_25860(block))
                        .method_25868(class_4945.field_23018, wall)
                        .method_25868(class_4945.field_23017, wall)
                        .method_25868(GLOW, class_4944.method_25866(block, "_glow")),
                generator.field_22831);
        // Unlike beamDevice, the variants depend only on field_12481, so the block has no lit
        // state.
        generator.field_22830.accept(class_4925.method_25769(block).method_25775(
                class_4926.method_25783(class_2741.field_12481).method_25795(facing ->
                        facingVariant(class_4935.method_25824().method_25828(class_4936.field_22887, model), facing))));
        generator.method_25623(block, model);
    }

    /**
     * Adds the rotation that turns the model toward the given value. Three cases rotate around
     * field_22886 and two around field_22885. Any other value returns the variant unchanged, so
     * that direction shows the model as authored.
     */
    private static class_4935 facingVariant(class_4935 variant, class_2350 facing) {
        return switch (facing) {
            case field_11034 -> variant.method_25828(class_4936.field_22886, class_4936.class_4937.field_22891);
            case field_11035 -> variant.method_25828(class_4936.field_22886, class_4936.class_4937.field_22892);
            case field_11039 -> variant.method_25828(class_4936.field_22886, class_4936.class_4937.field_22893);
            case field_11036 -> variant.method_25828(class_4936.field_22885, class_4936.class_4937.field_22893);
            case field_11033 -> variant.method_25828(class_4936.field_22885, class_4936.class_4937.field_22891);
            default -> variant;
        };
    }

    /** Twelve orientations over two models, upright and tilted. */
    private static void mirror(class_4910 generator) {
        // These two ids are only referenced; no model is written for them here, so both must exist
        // as resources under the mod's namespace.
        class_2960 upright = Taltaro.id("block/mirror_upright");
        class_2960 tilted = Taltaro.id("block/mirror_tilted");
        // The switch has no default, so Java requires it to cover every ORIENTATION constant;
        // adding a constant without a case here stops compilation.
        generator.field_22830.accept(class_4925.method_25769(ModBlocks.MIRROR)
                .method_25775(class_4926.method_25783(MirrorBlock.ORIENTATION).method_25795(orientation -> switch (orientation) {
                    case NORTH_EAST -> rotated(upright, 0, 0);
                    case EAST_SOUTH -> rotated(upright, 0, 90);
                    case SOUTH_WEST -> rotated(upright, 0, 180);
                    case WEST_NORTH -> rotated(upright, 0, 270);
                    // The UP cases turn the tilted model only around y: UP_EAST, for instance, is
                    // tilted with y 90 and no x entry.
                    case UP_NORTH -> rotated(tilted, 0, 0);
                    case UP_EAST -> rotated(tilted, 0, 90);
                    case UP_SOUTH -> rotated(tilted, 0, 180);
                    case UP_WEST -> rotated(tilted, 0, 270);
                    // The DOWN cases flip the tilted model 180 degrees on x before the y turn,
                    // which is why their y sequence starts at SOUTH rather than NORTH.
                    case DOWN_SOUTH -> rotated(tilted, 180, 0);
                    case DOWN_WEST -> rotated(tilted, 180, 90);
                    case DOWN_NORTH -> rotated(tilted, 180, 180);
                    case DOWN_EAST -> rotated(tilted, 180, 270);
                })));
        // The item shows the upright model with no rotation.
        generator.method_25623(ModBlocks.MIRROR, upright);
    }

    /**
     * Angles are in degrees. A zero angle adds no entry for that axis, so rotated(upright, 0, 0)
     * yields a variant holding only the model.
     */
    private static class_4935 rotated(class_2960 model, int x, int y) {
        class_4935 variant = class_4935.method_25824().method_25828(class_4936.field_22887, model);
        if (x != 0) {
            variant.method_25828(class_4936.field_22885, rotation(x));
        }
        if (y != 0) {
            variant.method_25828(class_4936.field_22886, rotation(y));
        }
        return variant;
    }

    /**
     * Maps 90, 180 and 270 to their constants. Every other value, including 0 or an unsupported
     * angle such as 45, falls through to field_22890 rather than failing.
     */
    private static class_4936.class_4937 rotation(int degrees) {
        return switch (degrees) {
            case 90 -> class_4936.class_4937.field_22891;
            case 180 -> class_4936.class_4937.field_22892;
            case 270 -> class_4936.class_4937.field_22893;
            default -> class_4936.class_4937.field_22890;
        };
    }

    /**
     * Fills the base key with the block texture and GLOW with its "_glow" texture, then emits a
     * single-variant blockstate. STAR_SEAL, for example, needs both its texture and its "_glow"
     * texture.
     */
    private static void glowCube(class_4910 generator, class_2248 block) {
        class_2960 model = CUBE_ALL_GLOW.method_25846(block,
                new class_4944().method_25868(class_4945.field_23010, class_4944.method_25860(block))
                        .method_25868(GLOW, class_4944.method_25866(block, "_glow")),
                generator.field_22831);
        generator.field_22830.accept(class_4910.method_25644(block, model));
    }

    /** Switches to the glowing model while the leaves' GLOWING property is set. */
    private static void leaves(class_4910 generator, class_2248 block) {
        // The plain model comes from the generator's own template and texture map. The glowing one
        // is written under the "_glowing" id suffix with the block texture plus its "_glow"
        // overlay.
        class_2960 base = class_4943.field_22911.method_25846(block, class_4944.method_25864(block),
                generator.field_22831);
        class_2960 glowing = CUBE_ALL_GLOW.method_25847(block, "_glowing",
                new class_4944().method_25868(class_4945.field_23010, class_4944.method_25860(block))
                        .method_25868(GLOW, class_4944.method_25866(block, "_glow")),
                generator.field_22831);
        // glowing is passed before base, matching the property's true and false states.
        generator.field_22830.accept(class_4925.method_25769(block).method_25775(
                class_4910.method_25565(GlimmerwoodLeavesBlock.GLOWING, glowing, base)));
    }

    private static void cluster(class_4910 generator, class_2248 block) {
        // The block texture goes into a single model, and method_25675 supplies the per-state
        // variants applied to it; method_25600 then adds the item model.
        class_2960 model = class_4943.field_22921.method_25846(block,
                class_4944.method_25877(block), generator.field_22831);
        generator.field_22830.accept(class_4925.method_25770(block, class_4935.method_25824()
                        .method_25828(class_4936.field_22887, model))
                .method_25775(generator.method_25675()));
        generator.method_25600(block);
    }

    private static void starChart(class_4910 generator, class_2248 block) {
        // Two side keys share "_side3", so the block needs six textures: "_top", "_bottom",
        // "_side1", "_side2", "_side3" and "_top_glow".
        class_2960 model = STAR_CHART.method_25846(block,
                new class_4944()
                        .method_25868(class_4945.field_23023, class_4944.method_25866(block, "_top"))
                        .method_25868(class_4945.field_23024, class_4944.method_25866(block, "_bottom"))
                        .method_25868(class_4945.field_23019, class_4944.method_25866(block, "_side3"))
                        .method_25868(class_4945.field_23021, class_4944.method_25866(block, "_side3"))
                        .method_25868(class_4945.field_23020, class_4944.method_25866(block, "_side1"))
                        .method_25868(class_4945.field_23022, class_4944.method_25866(block, "_side2"))
                        .method_25868(GLOW, class_4944.method_25866(block, "_top_glow")),
                generator.field_22831);
        generator.field_22830.accept(class_4910.method_25644(block, model));
    }

    private static void carpet(class_4910 generator, class_2248 block, class_2248 moss) {
        // Both textures come from the moss block, not the carpet itself. The carpet therefore
        // needs no textures of its own and always matches the moss.
        class_2960 model = CARPET_GLOW.method_25846(block,
                new class_4944().method_25868(class_4945.field_23029, class_4944.method_25860(moss))
                        .method_25868(GLOW, class_4944.method_25866(moss, "_glow")),
                generator.field_22831);
        generator.field_22830.accept(class_4910.method_25644(block, model));
    }

    /**
     * Writes to the item generator's writer (field_22844) under the item's model id. STARSHARD,
     * for example, layers its item texture under that texture plus "_glow". The base template must
     * therefore expose two layer keys, as field_42232 and HANDHELD_TWO_LAYERS do.
     */
    private static void glowItem(class_4915 generator, class_1792 item, class_4942 base) {
        base.method_25852(class_4941.method_25840(item),
                class_4944.method_48529(class_4944.method_25876(item), class_4944.method_25863(item, "_glow")),
                generator.field_22844);
    }

    /** Item model drawn by the built-in entity renderer, with a display transform per context. */
    private static JsonElement heartItemModel() {
        // The "builtin/entity" parent has the item drawn by an entity renderer, so no model
        // geometry is listed. The particle texture points at the block's texture.
        JsonObject model = new JsonObject();
        model.addProperty("parent", "builtin/entity");
        JsonObject textures = new JsonObject();
        textures.addProperty("particle", Taltaro.id("block/heart_of_a_star").toString());
        model.add("textures", textures);
        JsonObject display = new JsonObject();
        // Each context gets rotation, translation and scale in that order. The inventory view, for
        // example, tilts 30 degrees on x and 225 on y at 0.625 scale.
        display.add("gui", transform(new float[]{30.0F, 225.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F}, 0.625F));
        display.add("ground", transform(new float[]{0.0F, 0.0F, 0.0F}, new float[]{0.0F, 3.0F, 0.0F}, 0.25F));
        display.add("fixed", transform(new float[]{0.0F, 0.0F, 0.0F}, new float[]{0.0F, 0.0F, 0.0F}, 0.5F));
        display.add("head", transform(new float[]{0.0F, 0.0F, 0.0F}, new float[]{0.0F, 10.0F, 0.0F}, 0.8F));
        display.add("thirdperson_righthand",
                transform(new float[]{75.0F, 45.0F, 0.0F}, new float[]{0.0F, 2.5F, 0.0F}, 0.375F));
        display.add("thirdperson_lefthand",
                transform(new float[]{75.0F, 45.0F, 0.0F}, new float[]{0.0F, 2.5F, 0.0F}, 0.375F));
        // The first-person hands differ only in y rotation, 45 against 225, while both
        // third-person hands share one transform.
        display.add("firstperson_righthand",
                transform(new float[]{0.0F, 45.0F, 0.0F}, new float[]{0.0F, 1.0F, 0.0F}, 0.3F));
        display.add("firstperson_lefthand",
                transform(new float[]{0.0F, 225.0F, 0.0F}, new float[]{0.0F, 1.0F, 0.0F}, 0.3F));
        model.add("display", display);
        return model;
    }

    /**
     * Scale is uniform: 0.625 becomes [0.625, 0.625, 0.625]. Each array keeps the order of its
     * input.
     */
    private static JsonObject transform(float[] rotation, float[] translation, float scale) {
        JsonObject transform = new JsonObject();
        transform.add("rotation", array(rotation));
        transform.add("translation", array(translation));
        transform.add("scale", array(new float[]{scale, scale, scale}));
        return transform;
    }

    /**
     * Each float is added as a JSON number, so a zero-length array yields an empty JsonArray.
     */
    private static JsonArray array(float[] values) {
        JsonArray array = new JsonArray();
        for (float value : values) {
            array.add(value);
        }
        return array;
    }

    private static class_4942 template(String name, class_4945... keys) {
        // The parent id lives in the mod's namespace under "block/", for example
        // "template_cube_all_glow" giving Taltaro.id("block/template_cube_all_glow"). The empty
        // suffix and the given keys become the template's required texture slots.
        return new class_4942(Optional.of(Taltaro.id("block/" + name)), Optional.empty(), keys);
    }
}
