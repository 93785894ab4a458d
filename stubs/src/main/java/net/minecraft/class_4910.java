// Stand-in for Minecraft's BlockStateModelGenerator (net.minecraft.data.client.BlockStateModelGenerator), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** Writes blockstates and block models; members Fabric's datagen makes public are public. */
public class class_4910 {
    private static final String[] FACINGS = {"north", "east", "south", "west"};
    private static final String FACING = "facing=north,east,south,west";
    /** blockStateCollector */
    public final Consumer<class_4917> field_22830;
    /** modelCollector */
    public final BiConsumer<class_2960, Supplier<JsonElement>> field_22831;

    public class_4910(Consumer<class_4917> blockStates, BiConsumer<class_2960, Supplier<JsonElement>> models) {
        this.field_22830 = blockStates;
        this.field_22831 = models;
    }

    /** registerSimpleCubeAll */
    public void method_25641(class_2248 block) {
        field_22830.accept(method_25644(block, class_4943.CUBE_ALL.method_25846(block, class_4944.method_25864(block), field_22831)));
    }

    /** createSingletonBlockState */
    public static class_4925 method_25644(class_2248 block, class_2960 model) {
        return class_4925.method_25770(block, class_4935.method_25824().method_25828(class_4936.field_22887, model));
    }

    /** createBooleanModelMap */
    public static class_4926 method_25565(class_2746 property, class_2960 trueModel, class_2960 falseModel) {
        return class_4926.method_25783(property)
                .method_25793(true, class_4935.method_25824().method_25828(class_4936.field_22887, trueModel))
                .method_25793(false, class_4935.method_25824().method_25828(class_4936.field_22887, falseModel));
    }

    /** createUpDefaultFacingVariantMap */
    public class_4926 method_25675() {
        return class_4926.method_25783(class_2741.field_12525).method_25795(d -> switch (d) {
            case field_11033 -> rot(class_4936.field_22885, 180);
            case field_11043 -> rot(class_4936.field_22885, 90);
            case field_11035 -> rot(class_4936.field_22885, 90).method_25828(class_4936.field_22886, class_4936.class_4937.field_22892);
            case field_11039 -> rot(class_4936.field_22885, 90).method_25828(class_4936.field_22886, class_4936.class_4937.field_22893);
            case field_11034 -> rot(class_4936.field_22885, 90).method_25828(class_4936.field_22886, class_4936.class_4937.field_22891);
            default -> class_4935.method_25824();
        });
    }

    private static class_4935 rot(class_4938<class_4936.class_4937> axis, int degrees) {
        return class_4935.method_25824().method_25828(axis, class_4936.class_4937.of(degrees));
    }

    /** registerItemModel: a generated item model showing the block's texture. */
    public void method_25600(class_2248 block) {
        class_1792 item = block.method_8389();
        if (item != class_1802.field_8162) class_4943.field_22938.method_25852(class_4941.method_25840(item), class_4944.method_25895(class_4944.method_25860(block)), field_22831);
    }

    /** registerItemModel: a generated item model showing the item's texture. */
    public void method_25537(class_1792 item) {
        class_4943.field_22938.method_25852(class_4941.method_25840(item), class_4944.method_25895(class_4944.method_25876(item)), field_22831);
    }

    /** registerParentedItemModel */
    public void method_25623(class_2248 block, class_2960 parent) {
        field_22831.accept(class_4941.method_25840(block.method_8389()), () -> Json.obj("parent", parent));
    }

    /** registerCubeAllModelTexturePool */
    public class_4912 method_25650(class_2248 block) {
        // Every block gets cube-all textures and model here, while Minecraft first checks its own
        // map of special textured models, such as the sandstone kinds, and uses cube-all only for
        // blocks not in it.
        class_4912 pool = new class_4912(class_4944.method_25864(block));
        pool.base = class_4943.CUBE_ALL.method_25846(block, pool.textures, field_22831);
        field_22830.accept(method_25644(block, pool.base));
        return pool;
    }

    /** registerLog */
    public class_4914 method_25676(class_2248 log) {
        class_2960 side = class_4944.method_25860(log);
        return new class_4914(new class_4944().method_25868(class_4945.field_23018, side).method_25868(class_4945.field_23013, side.method_48331("_top")));
    }

    /** registerHangingSign: both blocks show the stripped log as particle. */
    public void method_46190(class_2248 strippedLog, class_2248 hanging, class_2248 wallHanging) {
        class_2960 model = class_4943.field_22908.method_25846(hanging, class_4944.method_25891(class_4944.method_25860(strippedLog)), field_22831);
        field_22830.accept(method_25644(hanging, model));
        field_22830.accept(method_25644(wallHanging, model));
        method_25537(hanging.method_8389());
    }

    /** registerFlowerPotPlant */
    public void method_25545(class_2248 plant, class_2248 pot, class_4913 tint) {
        String prefix = tint == class_4913.field_22839 ? "tinted_" : "";
        class_2960 cross = class_4943.block(prefix + "cross", "", class_4945.field_23025).method_25846(plant, class_4944.method_25877(plant), field_22831);
        field_22830.accept(method_25644(plant, cross));
        method_25600(plant);
        class_4944 plantTexture = new class_4944().method_25868(class_4945.field_23026, class_4944.method_25860(plant));
        class_2960 potted = class_4943.block(prefix + "flower_pot_cross", "", class_4945.field_23026).method_25846(pot, plantTexture, field_22831);
        field_22830.accept(method_25644(pot, potted));
    }

    /** registerLantern */
    public void method_25706(class_2248 lantern) {
        class_4944 t = new class_4944().method_25868(class_4945.field_23039, class_4944.method_25860(lantern));
        class_2960 standing = class_4943.TEMPLATE_LANTERN.method_25846(lantern, t, field_22831);
        class_2960 hanging = class_4943.TEMPLATE_HANGING_LANTERN.method_25846(lantern, t, field_22831);
        method_25537(lantern.method_8389());
        grid(lantern, v -> variant(v[0].equals("true") ? hanging : standing, 0, 0, false), "hanging=false,true");
    }

    /** A "variants" blockstate over every combination of the properties' values ("name=a,b,c"). */
    private void grid(class_2248 block, Function<String[], JsonObject> variant, String... properties) {
        JsonObject v = new JsonObject();
        int[] i = new int[properties.length];
        String[][] values = new String[properties.length][];
        for (int p = 0; p < properties.length; p++) values[p] = properties[p].substring(properties[p].indexOf('=') + 1).split(",");
        while (true) {
            String[] pick = new String[properties.length];
            StringBuilder key = new StringBuilder();
            for (int p = 0; p < properties.length; p++) {
                pick[p] = values[p][i[p]];
                key.append(p == 0 ? "" : ",").append(properties[p], 0, properties[p].indexOf('=') + 1).append(pick[p]);
            }
            v.add(key.toString(), variant.apply(pick));
            int p = properties.length - 1;
            while (p >= 0 && ++i[p] == values[p].length) i[p--] = 0;
            if (p < 0) break;
        }
        states(block, Json.obj("variants", v));
    }

    /** A blockstate file given as plain JSON. */
    private void states(class_2248 block, JsonObject json) {
        // Blockstates built by grid, wall and fence reach the collector as bare suppliers that
        // return finished JSON, not as Minecraft's variants or multipart supplier types, so a
        // consumer can read them only through get.
        field_22830.accept(new class_4917() {
            @Override public class_2248 method_25743() { return block; }

            @Override public JsonElement get() { return json; }
        });
    }

    private static JsonObject variant(class_2960 model, int x, int y, boolean uvlock) {
        int ry = Math.floorMod(y, 360);
        return Json.obj("model", model, "x", x == 0 ? null : Math.floorMod(x, 360), "y", ry == 0 ? null : ry, "uvlock", uvlock ? true : null);
    }

    /** The y rotation of a horizontal facing, given north's. */
    private static int yOf(String facing, int north) { return north + 90 * List.of(FACINGS).indexOf(facing); }

    /** BlockStateModelGenerator.BlockTexturePool: the models of a block family from one texture set. */
    public class class_4912 {
        final class_4944 textures;
        class_2960 base;

        class_4912(class_4944 textures) { this.textures = textures; }

        /** family: every variant with a model rule (not polished, cut, chiseled...). */
        public class_4912 method_33522(class_5794 family) {
            family.variants().forEach((variant, block) -> {
                switch (variant) {
                    case "stairs" -> stairs(block);
                    case "slab" -> slab(block);
                    case "wall" -> wall(block);
                    case "fence" -> fence(block);
                    case "fence_gate" -> fenceGate(block);
                    case "button" -> button(block);
                    case "pressure_plate" -> pressurePlate(block);
                    case "door" -> door(block);
                    case "trapdoor" -> trapdoor(block);
                    case "sign" -> sign(block, family.variants().get("wall_sign"));
                    default -> { }
                }
            });
            return this;
        }

        private class_2960 up(class_2248 block, String parent, String suffix, class_4945... keys) {
            return class_4943.block(parent, suffix, keys).method_25846(block, textures, field_22831);
        }

        private class_2960 up(class_2248 block, String parent, String suffix) { return up(block, parent, suffix, class_4945.field_23011); }

        private void stairs(class_2248 block) {
            class_4945[] k = {class_4945.field_23014, class_4945.field_23015, class_4945.field_23018};
            class_2960 straight = up(block, "stairs", "", k), inner = up(block, "inner_stairs", "_inner", k), outer = up(block, "outer_stairs", "_outer", k);
            grid(block, v -> {
                boolean top = v[1].equals("top");
                int y = yOf(v[0], 270) + (!top && v[2].endsWith("left") ? -90 : top && v[2].endsWith("right") ? 90 : 0);
                return variant(v[2].equals("straight") ? straight : v[2].startsWith("inner") ? inner : outer, top ? 180 : 0, y, top || y % 360 != 0);
            }, FACING, "half=bottom,top", "shape=straight,inner_left,inner_right,outer_left,outer_right");
        }

        private void slab(class_2248 block) {
            class_4945[] k = {class_4945.field_23014, class_4945.field_23015, class_4945.field_23018};
            class_2960 bottom = up(block, "slab", "", k), top = up(block, "slab_top", "_top", k);
            grid(block, v -> variant(v[0].equals("bottom") ? bottom : v[0].equals("top") ? top : base, 0, 0, false), "type=bottom,top,double");
        }

        private void wall(class_2248 block) {
            class_2960 post = up(block, "template_wall_post", "_post", class_4945.field_23027);
            class_2960 low = up(block, "template_wall_side", "_side", class_4945.field_23027);
            class_2960 tall = up(block, "template_wall_side_tall", "_side_tall", class_4945.field_23027);
            method_25623(block, up(block, "wall_inventory", "_inventory", class_4945.field_23027));
            JsonArray parts = new JsonArray();
            parts.add(Json.obj("when", Json.obj("up", "true"), "apply", variant(post, 0, 0, false)));
            for (String f : FACINGS) {
                parts.add(Json.obj("when", Json.obj(f, "low"), "apply", variant(low, 0, yOf(f, 0), true)));
                parts.add(Json.obj("when", Json.obj(f, "tall"), "apply", variant(tall, 0, yOf(f, 0), true)));
            }
            states(block, Json.obj("multipart", parts));
        }

        private void fence(class_2248 block) {
            class_2960 post = up(block, "fence_post", "_post"), side = up(block, "fence_side", "_side");
            method_25623(block, up(block, "fence_inventory", "_inventory"));
            JsonArray parts = new JsonArray();
            parts.add(Json.obj("apply", variant(post, 0, 0, false)));
            for (String f : FACINGS) parts.add(Json.obj("when", Json.obj(f, "true"), "apply", variant(side, 0, yOf(f, 0), true)));
            states(block, Json.obj("multipart", parts));
        }

        private void fenceGate(class_2248 block) {
            Map<String, class_2960> m = new HashMap<>();
            for (String s : new String[] {"", "_open", "_wall", "_wall_open"}) m.put(s, up(block, "template_fence_gate" + s, s));
            grid(block, v -> variant(m.get((v[1].equals("true") ? "_wall" : "") + (v[2].equals("true") ? "_open" : "")), 0, yOf(v[0], 180), true),
                    FACING, "in_wall=false,true", "open=false,true");
        }

        private void button(class_2248 block) {
            class_2960 up = up(block, "button", ""), down = up(block, "button_pressed", "_pressed");
            method_25623(block, up(block, "button_inventory", "_inventory"));
            grid(block, v -> variant(v[2].equals("true") ? down : up, v[0].equals("floor") ? 0 : v[0].equals("wall") ? 90 : 180,
                    yOf(v[1], v[0].equals("ceiling") ? 180 : 0), v[0].equals("wall")), "face=floor,wall,ceiling", FACING, "powered=false,true");
        }

        private void pressurePlate(class_2248 block) {
            class_2960 up = up(block, "pressure_plate_up", ""), down = up(block, "pressure_plate_down", "_down");
            grid(block, v -> variant(v[0].equals("true") ? down : up, 0, 0, false), "powered=false,true");
        }

        private void door(class_2248 block) {
            class_4944 t = new class_4944().method_25868(class_4945.field_23015, class_4944.method_25866(block, "_top"))
                    .method_25868(class_4945.field_23014, class_4944.method_25866(block, "_bottom"));
            Map<String, class_2960> m = new HashMap<>();
            grid(block, v -> {
                boolean open = v[3].equals("true");
                String part = (v[1].equals("lower") ? "bottom_" : "top_") + v[2] + (open ? "_open" : "");
                class_2960 model = m.computeIfAbsent(part, p -> class_4943.block("door_" + p, "_" + p, class_4945.field_23015, class_4945.field_23014).method_25846(block, t, field_22831));
                return variant(model, 0, yOf(v[0], 270) + (open ? (v[2].equals("left") ? 90 : 270) : 0), false);
            }, FACING, "half=lower,upper", "hinge=left,right", "open=false,true");
            method_25537(block.method_8389());
        }

        private void trapdoor(class_2248 block) {
            class_4944 t = new class_4944().method_25868(class_4945.field_23011, class_4944.method_25860(block));
            Map<String, class_2960> m = new HashMap<>();
            // Every trapdoor here gets the orientable templates, while Minecraft uses the
            // non-orientable trapdoor models for a fixed set of trapdoors.
            for (String s : new String[] {"_bottom", "_top", "_open"}) m.put(s, class_4943.block("template_orientable_trapdoor" + s, s, class_4945.field_23011).method_25846(block, t, field_22831));
            method_25623(block, m.get("_bottom"));
            grid(block, v -> {
                boolean open = v[2].equals("true"), flip = open && v[1].equals("top");
                return variant(m.get(open ? "_open" : "_" + v[1]), flip ? 180 : 0, yOf(v[0], 0) + (flip ? 180 : 0), false);
            }, FACING, "half=bottom,top", "open=false,true");
        }

        private void sign(class_2248 sign, class_2248 wallSign) {
            class_2960 model = class_4943.field_22908.method_25846(sign, textures, field_22831);
            field_22830.accept(method_25644(sign, model));
            if (wallSign != null) field_22830.accept(method_25644(wallSign, model));
            method_25537(sign.method_8389());
        }
    }

    /** BlockStateModelGenerator.LogTexturePool */
    public class class_4914 {
        private final class_4944 textures;

        class_4914(class_4944 textures) { this.textures = textures; }

        /** log: upright column, and a horizontal one along x and z. */
        public class_4914 method_25730(class_2248 log) {
            axis(log, class_4943.CUBE_COLUMN.method_25846(log, textures, field_22831), class_4943.CUBE_COLUMN_HORIZONTAL.method_25846(log, textures, field_22831));
            return this;
        }

        /** wood: the log's side on every face. */
        public class_4914 method_25728(class_2248 wood) {
            class_2960 side = textures.method_25867(class_4945.field_23018);
            class_2960 model = class_4943.CUBE_COLUMN.method_25846(wood, new class_4944().method_25868(class_4945.field_23018, side).method_25868(class_4945.field_23013, side), field_22831);
            axis(wood, model, model);
            return this;
        }

        private void axis(class_2248 block, class_2960 vertical, class_2960 horizontal) {
            grid(block, v -> variant(v[0].equals("y") ? vertical : horizontal, v[0].equals("y") ? 0 : 90, v[0].equals("x") ? 90 : 0, false), "axis=x,y,z");
        }
    }

    /** BlockStateModelGenerator.TintType */
    public enum class_4913 {
        /** TINTED */ field_22839,
        /** NOT_TINTED */ field_22840
    }
}
