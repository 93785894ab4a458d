// Stand-in for Minecraft's RecipeProvider (net.minecraft.data.server.recipe.RecipeProvider), not available here.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

/** Writes recipes (data/{ns}/recipe) and their unlocking advancements (data/{ns}/advancement/recipes). */
public abstract class class_2446 implements class_2405 {
    protected final class_7784.class_7489 recipes;
    protected final class_7784.class_7489 advancements;
    protected final CompletableFuture<class_7225.class_7874> registries;

    public class_2446(class_7784 output, CompletableFuture<class_7225.class_7874> registries) {
        this.recipes = output.method_45973(class_7784.class_7490.field_39367, "recipe");
        this.advancements = output.method_45973(class_7784.class_7490.field_39367, "advancement");
        this.registries = registries;
    }

    /** generate */
    public abstract void method_10419(class_8790 exporter);

    /** The id a recipe is written under (Fabric moves it to the mod's namespace). */
    protected class_2960 recipeId(class_2960 id) { return id; }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        Set<class_2960> seen = new HashSet<>();
        List<CompletableFuture<?>> writes = new ArrayList<>();
        method_10419((id, recipe, advancement) -> {
            class_2960 rid = recipeId(id);
            if (!seen.add(rid)) throw new IllegalStateException("Duplicate recipe " + rid);
            writes.add(class_2405.method_10320(writer, recipe, recipes.method_44107(rid)));
            if (advancement != null) {
                class_2960 aid = recipeId(advancement.comp_1919());
                JsonObject json = advancement.comp_1920().toJson().getAsJsonObject();
                // The advancement's reward and its has_the_recipe condition are repointed at the
                // final recipe id, so they follow any remapping by recipeId. Minecraft writes the
                // advancement JSON unchanged.
                json.getAsJsonObject("rewards").add("recipes", net.fabricmc.fabric.impl.datagen.Json.of(List.of(rid)));
                json.getAsJsonObject("criteria").getAsJsonObject("has_the_recipe").getAsJsonObject("conditions").addProperty("recipe", rid.toString());
                writes.add(class_2405.method_10320(writer, json, advancements.method_44107(aid)));
            }
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String method_10321() { return "Recipes"; }

    static String path(class_1935 item) { return class_7923.field_41178.method_10221(item.method_8389()).method_12832(); }

    /** hasItem */
    public static String method_32807(class_1935 item) { return "has_" + path(item); }

    /** conditionsFromItem */
    public static class_175<class_2066.class_2068> method_10426(class_1935 item) { return class_2066.class_2068.method_8959(item); }

    /** conditionsFromTag */
    public static class_175<class_2066.class_2068> method_10420(class_6862<class_1792> tag) {
        return class_2066.class_2068.method_53160(class_2073.class_2074.method_8973().method_8975(tag));
    }

    /** offerSmelting */
    public static void method_36233(class_8790 e, List<class_1935> inputs, class_7800 category, class_1935 output, float xp, int time, String group) {
        cook(e, class_2454::method_17802, "_from_smelting_", inputs, category, output, xp, time, group);
    }

    /** offerBlasting */
    public static void method_36234(class_8790 e, List<class_1935> inputs, class_7800 category, class_1935 output, float xp, int time, String group) {
        cook(e, class_2454::method_17801, "_from_blasting_", inputs, category, output, xp, time, group);
    }

    interface Cooking { class_2454 create(class_1856 in, class_7800 c, class_1935 out, float xp, int time); }

    private static void cook(class_8790 e, Cooking kind, String infix, List<class_1935> inputs, class_7800 category, class_1935 output, float xp, int time, String group) {
        for (class_1935 input : inputs)
            kind.create(class_1856.method_8091(input), category, output, xp, time).method_35917(group)
                    .method_10469(method_32807(input), method_10426(input)).method_36443(e, path(output) + infix + path(input));
    }

    /** offerStonecuttingRecipe */
    public static void method_33715(class_8790 e, class_7800 category, class_1935 output, class_1935 input, int count) {
        class_3981.method_17969(class_1856.method_8091(input), category, output, count).method_17970(method_32807(input), method_10426(input))
                .method_36443(e, path(output) + "_from_" + path(input) + "_stonecutting");
    }

    /** offerChiseledBlockRecipe */
    public static void method_32812(class_8790 e, class_7800 category, class_1935 output, class_1935 input) {
        class_2447.method_10437(category, output).method_10434('#', input).method_10439("#").method_10439("#")
                .method_10429(method_32807(input), method_10426(input)).method_10431(e);
    }

    /** offerPlanksRecipe */
    public static void method_24477(class_8790 e, class_1935 output, class_6862<class_1792> logs, int count) {
        class_2450.method_10448(class_7800.field_40634, output, count).method_10446(logs).method_10452("planks")
                .method_10442("has_log", method_10420(logs)).method_10431(e);
    }

    /** offerBarkBlockRecipe */
    public static void method_24476(class_8790 e, class_1935 output, class_1935 input) {
        class_2447.method_10436(class_7800.field_40634, output, 3).method_10434('#', input).method_10439("##").method_10439("##")
                .method_10435("bark").method_10429("has_log", method_10426(input)).method_10431(e);
    }

    /** offerHangingSignRecipe */
    public static void method_46208(class_8790 e, class_1935 output, class_1935 input) {
        class_2447.method_10436(class_7800.field_40635, output, 6).method_10435("hanging_sign").method_10434('#', input)
                .method_10434('X', class_1802.field_23983).method_10439("X X").method_10439("###").method_10439("###")
                .method_10429("has_stripped_logs", method_10426(input)).method_10431(e);
    }

    /** offerBoatRecipe */
    public static void method_24478(class_8790 e, class_1935 output, class_1935 input) {
        // The unlock fires when the input item is held; Minecraft's boat recipe unlocks on
        // entering water instead.
        class_2447.method_10437(class_7800.field_40637, output).method_10434('#', input).method_10439("# #").method_10439("###")
                .method_10435("boat").method_10429(method_32807(input), method_10426(input)).method_10431(e);
    }

    /** offerChestBoatRecipe */
    public static void method_42754(class_8790 e, class_1935 output, class_1935 input) {
        // The unlock fires on holding this particular boat; Minecraft's condition matches any item
        // in the boats tag.
        class_2450.method_10447(class_7800.field_40637, output).method_10454(class_2246.field_10034).method_10454(input)
                .method_10452("chest_boat").method_10442("has_boat", method_10426(input)).method_10431(e);
    }

    /** offerCarpetRecipe */
    public static void method_24885(class_8790 e, class_1935 output, class_1935 input) {
        class_2447.method_10436(class_7800.field_40635, output, 3).method_10434('#', input).method_10439("##")
                .method_10435("carpet").method_10429(method_32807(input), method_10426(input)).method_10431(e);
    }

    /** offerSmithingTemplateCopyingRecipe */
    public static void method_48533(class_8790 e, class_1935 template, class_1935 resource) {
        class_2447.method_10436(class_7800.field_40642, template, 2).method_10434('#', class_1802.field_8477).method_10434('C', resource)
                .method_10434('S', template).method_10439("#S#").method_10439("#C#").method_10439("###")
                .method_10429(method_32807(template), method_10426(template)).method_10431(e);
    }

    /** generateFamily: the vanilla recipe of each variant, from the base block (chiseled: from the slab). */
    public static void method_33535(class_8790 e, class_5794 family, class_7699 features) {
        class_2248 base = family.method_33469();
        // The features argument is never read, so every variant is generated; Minecraft skips
        // variants whose block needs a feature that is not enabled.
        family.variants().forEach((variant, block) -> {
            // Without a slab, a chiseled variant falls back to the base block here; Minecraft
            // throws in that case.
            class_1935 in = variant.equals("chiseled") && family.variants().containsKey("slab") ? family.variants().get("slab") : base;
            BiFunction<String, Integer, class_2447> shaped = (rows, n) -> {
                class_2447 b = class_2447.method_10436(category(variant), block, n).method_10434('#', in);
                for (String row : rows.split("\\|")) b.method_10439(row);
                if (rows.contains("X")) b.method_10434('X', class_1802.field_8600);
                return b;
            };
            class_5797 b = switch (variant) {
                case "button" -> class_2450.method_10447(class_7800.field_40636, block).method_10454(in);
                case "chiseled" -> shaped.apply("#|#", 1);
                case "door" -> shaped.apply("##|##|##", 3);
                case "fence" -> shaped.apply("#X#|#X#", 3);
                case "fence_gate" -> shaped.apply("X#X|X#X", 1);
                case "sign" -> shaped.apply("###|###| X ", 3);
                case "slab" -> shaped.apply("###", 6);
                case "stairs" -> shaped.apply("#  |## |###", 4);
                case "pressure_plate" -> shaped.apply("##", 1);
                case "polished" -> shaped.apply("##|##", 4);
                case "trapdoor" -> shaped.apply("###|###", 2);
                case "wall" -> shaped.apply("###|###", 6);
                // Variants not listed above, such as cut, get no recipe here, although Minecraft
                // generates some of them.
                default -> null;
            };
            if (b == null) return;
            if (family.group() != null) b.group = family.group() + "_" + variant;
            b.criterion(family.unlockCriterionName() != null ? family.unlockCriterionName() : method_32807(in), method_10426(in));
            b.method_10431(e);
        });
    }

    private static class_7800 category(String variant) {
        return switch (variant) {
            case "door", "fence_gate", "pressure_plate", "trapdoor", "button" -> class_7800.field_40636;
            case "fence", "sign", "wall" -> class_7800.field_40635;
            default -> class_7800.field_40634;
        };
    }
}
