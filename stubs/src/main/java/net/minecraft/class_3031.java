// Stand-in for Minecraft's Feature (net.minecraft.world.gen.feature.Feature), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class class_3031<FC extends class_3037> {
    /** SIMPLE_BLOCK */
    public static final class_3031<class_3175> field_13518 = register("simple_block", new SimpleBlock());
    /** TREE */
    public static final class_3031<class_4643> field_24134 = register("tree", new Tree());
    /** GEODE */
    public static final class_3031<class_5589> field_27312 = register("geode", new Geode());
    /** VEGETATION_PATCH */
    public static final class_3031<class_5927> field_29250 = register("vegetation_patch", new VegetationPatch());

    private final Codec<FC> codec;

    public class_3031(Codec<FC> codec) { this.codec = codec; }

    private static <C extends class_3037, F extends class_3031<C>> F register(String name, F feature) {
        return class_2378.method_10230(class_7923.field_41144, class_2960.method_60656(name), feature);
    }

    /** getCodec */
    public Codec<FC> getCodec() { return codec; }

    /** generate: places the feature round context's origin; true when something was placed. */
    public abstract boolean method_13151(class_5821<FC> context);

    /** setBlockState: flags 3 (notify and update listeners). */
    protected void method_13153(class_1945 world, class_2338 pos, class_2680 state) {
        world.method_8652(pos, state, 3);
    }

    static boolean replaceable(class_5281 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26215() || state.method_45474();
    }

    /** Places the provided state where it can stay. */
    static class SimpleBlock extends class_3031<class_3175> {
        /**
         * The codec is null, so getCodec gives null for every feature defined here, unlike the
         * game, where each has a codec.
         */
        SimpleBlock() { super(null); }

        @Override
        public boolean method_13151(class_5821<class_3175> context) {
            class_5281 world = context.method_33652();
            class_2338 pos = context.method_33655();
            class_2680 state = context.method_33656().comp_1049().method_23455(context.method_33654(), pos);
            if (!state.method_26184(world, pos)) return false;
            // A two-block-tall plant gets only its lower half here; the game needs air above it
            // and places both halves.
            world.method_8652(pos, state, 2);
            return true;
        }
    }

    /** Trunk from the trunk placer, leaves round each foliage node, dirt under the trunk. */
    static class Tree extends class_3031<class_4643> {
        Tree() { super(null); }

        @Override
        public boolean method_13151(class_5821<class_4643> context) {
            class_5281 world = context.method_33652();
            class_5819 random = context.method_33654();
            class_4643 config = context.method_33656();
            class_2338 origin = context.method_33655();
            int height = config.trunkPlacer().getHeight(random);
            if (origin.method_10264() < world.method_31607() + 1 || origin.method_10264() + height + 1 > world.method_31600()) {
                return false;
            }
            class_2248 leaves = config.foliageProvider().method_23455(random, origin).method_26204();
            for (int y = 0; y <= height; y++) {
                int r = config.minimumSize().getRadius(y);
                for (int dx = -r; dx <= r; dx++) {
                    for (int dz = -r; dz <= r; dz++) {
                        class_2338 p = origin.method_10069(dx, y, dz);
                        if (!replaceable(world, p) && !world.method_8320(p).method_27852(leaves)) return false;
                    }
                }
            }
            Set<class_2338> logs = new HashSet<>();
            List<class_2338> nodes = config.trunkPlacer().generate(random, height, origin, p -> {
                if (replaceable(world, p)) {
                    world.method_8652(p, config.trunkProvider().method_23455(random, p), 19);
                    logs.add(p);
                }
            });
            if (logs.isEmpty()) return false;
            class_2338 below = origin.method_10074();
            if (world.method_8320(below).method_27852(class_2246.field_10219)) {
                world.method_8652(below, class_2246.field_10566.method_9564(), 19);
            }
            // The game's tree feature also runs the config's tree decorators after trunk and
            // leaves; none run here.
            for (class_2338 node : nodes) {
                config.foliagePlacer().generate(random, node, (p, leaf) -> {
                    if (replaceable(world, p) && !logs.contains(p)) world.method_8652(p, config.foliageProvider().method_23455(random, p), 19);
                });
            }
            return true;
        }
    }

    /** Layered shell (outer, middle, inner / alternate inner) round filling, with buds on the inner layer. */
    static class Geode extends class_3031<class_5589> {
        Geode() { super(null); }

        @Override
        public boolean method_13151(class_5821<class_5589> context) {
            class_5589 config = context.method_33656();
            class_5585 layers = config.layerConfig();
            class_5587 thick = config.layerThicknessConfig();
            class_5819 random = context.method_33654();
            class_2338 origin = context.method_33655();
            class_5281 world = context.method_33652();
            int points = config.distributionPoints().method_35008(random);
            double d = (double) points / config.outerWallDistance().method_35011();
            double filling = 1.0 / Math.sqrt(thick.filling());
            double inner = 1.0 / Math.sqrt(thick.innerLayer() + d);
            double middle = 1.0 / Math.sqrt(thick.middleLayer() + d);
            double outer = 1.0 / Math.sqrt(thick.outerLayer() + d);
            List<class_2338> centres = new ArrayList<>();
            List<Integer> offsets = new ArrayList<>();
            int invalid = 0;
            for (int n = 0; n < points; n++) {
                class_2338 p = origin.method_10069(config.outerWallDistance().method_35008(random),
                        config.outerWallDistance().method_35008(random), config.outerWallDistance().method_35008(random));
                class_2680 state = world.method_8320(p);
                if ((state.method_26215() || state.method_26164(layers.invalidBlocks())) && ++invalid > config.invalidBlocksThreshold()) {
                    return false;
                }
                centres.add(p);
                offsets.add(config.pointOffset().method_35008(random));
            }
            List<class_2338> buds = new ArrayList<>();
            // Unlike the game, no crack is cut through the shell and no noise perturbs the layer
            // boundaries.
            int lo = config.minGenOffset(), hi = config.maxGenOffset();
            for (int x = lo; x <= hi; x++) {
                for (int y = lo; y <= hi; y++) {
                    for (int z = lo; z <= hi; z++) {
                        class_2338 p = origin.method_10069(x, y, z);
                        double s = 0;
                        for (int i = 0; i < centres.size(); i++) {
                            class_2338 c = centres.get(i);
                            double dx = p.method_10263() - c.method_10263(), dy = p.method_10264() - c.method_10264(),
                                    dz = p.method_10260() - c.method_10260();
                            s += 1.0 / Math.sqrt(dx * dx + dy * dy + dz * dz + offsets.get(i));
                        }
                        if (s < outer) continue;
                        class_4651 provider;
                        if (s >= filling) {
                            provider = layers.fillingProvider();
                        } else if (s >= inner) {
                            boolean alt = random.method_43058() < config.useAlternateLayer0Chance();
                            provider = alt ? layers.alternateInnerLayerProvider() : layers.innerLayerProvider();
                            if ((!config.placementsRequireLayer0Alternate() || alt)
                                    && random.method_43058() < config.usePotentialPlacementsChance()) {
                                buds.add(p);
                            }
                        } else {
                            provider = s >= middle ? layers.middleLayerProvider() : layers.outerLayerProvider();
                        }
                        if (!world.method_8320(p).method_26164(layers.cannotReplace())) {
                            world.method_8652(p, provider.method_23455(random, p), 2);
                        }
                    }
                }
            }
            for (class_2338 p : buds) {
                class_2680 bud = layers.innerBlocks().get(random.method_43048(layers.innerBlocks().size()));
                for (class_2350 dir : class_2350.values()) {
                    class_2338 q = p.method_10093(dir);
                    // Only air takes a bud here; the game also grows buds into water and sets them
                    // waterlogged there.
                    if (world.method_22347(q)) {
                        world.method_8652(q, bud.method_47968(class_2741.field_12525, dir), 2);
                        break;
                    }
                }
            }
            return true;
        }
    }

    /** Replaces the floor of a roughly square patch with the ground state and grows vegetation on it. */
    static class VegetationPatch extends class_3031<class_5927> {
        VegetationPatch() { super(null); }

        @Override
        public boolean method_13151(class_5821<class_5927> context) {
            class_5927 config = context.method_33656();
            class_5281 world = context.method_33652();
            class_5819 random = context.method_33654();
            class_2338 origin = context.method_33655();
            int rx = config.horizontalRadius().method_35008(random) + 1;
            int rz = config.horizontalRadius().method_35008(random) + 1;
            List<class_2338> ground = new ArrayList<>();
            for (int x = -rx; x <= rx; x++) {
                for (int z = -rz; z <= rz; z++) {
                    boolean ex = x == -rx || x == rx, ez = z == -rz || z == rz;
                    if (ex && ez) continue;
                    if ((ex || ez) && (config.extraEdgeColumnChance() == 0 || random.method_43057() > config.extraEdgeColumnChance())) {
                        continue;
                    }
                    class_2338 p = origin.method_10069(x, 0, z);
                    for (int k = 0; world.method_22347(p) && k < config.verticalRange(); k++) p = p.method_10074();
                    for (int k = 0; !world.method_22347(p) && k < config.verticalRange(); k++) p = p.method_10084();
                    class_2338 floor = p.method_10074();
                    // Only a floor is sought here; the game's config can also pick a ceiling and
                    // search the other way.
                    if (!world.method_22347(p) || !world.method_8320(floor).method_26206(world, floor, class_2350.field_11036)) continue;
                    int depth = config.depth().method_35008(random) + (config.extraBottomBlockChance() > 0
                            && random.method_43057() < config.extraBottomBlockChance() ? 1 : 0);
                    if (placeGround(world, config, random, floor, depth)) ground.add(floor);
                }
            }
            for (class_2338 p : ground) {
                if (config.vegetationChance() > 0 && random.method_43057() < config.vegetationChance()) {
                    config.vegetationFeature().comp_349().generateUnregistered(world, context.method_33653(), random, p.method_10084());
                }
            }
            return !ground.isEmpty();
        }

        private static boolean placeGround(class_5281 world, class_5927 config, class_5819 random, class_2338 pos, int depth) {
            for (int i = 0; i < depth; i++) {
                class_2680 state = config.groundState().method_23455(random, pos);
                class_2680 old = world.method_8320(pos);
                if (!state.method_27852(old.method_26204())) {
                    if (!old.method_26164(config.replaceable())) return i != 0;
                    world.method_8652(pos, state, 2);
                    pos = pos.method_10074();
                }
            }
            return true;
        }
    }
}
