// Stand-in for Minecraft's ItemModelGenerator (net.minecraft.data.client.ItemModelGenerator), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.function.*;
import net.fabricmc.fabric.impl.datagen.Json;

/** Writes item models. */
public class class_4915 {
    private static final String[] TRIMS = {"quartz", "iron", "netherite", "redstone", "copper", "gold", "emerald", "diamond", "lapis", "amethyst"};
    /** writer */
    public final BiConsumer<class_2960, Supplier<JsonElement>> field_22844;

    public class_4915(BiConsumer<class_2960, Supplier<JsonElement>> writer) { this.field_22844 = writer; }

    /** register: the item's own texture in the given template. */
    public void method_25733(class_1792 item, class_4942 model) {
        model.method_25852(class_4941.method_25840(item), class_4944.method_25895(class_4944.method_25876(item)), field_22844);
    }

    /** registerArmor: the armor icon plus one model per vanilla trim material, picked by the trim_type override. */
    public void method_48523(class_1738 armor) {
        class_2960 id = class_4941.method_25840(armor);
        class_2960 texture = class_4944.method_25876(armor);
        String slot = switch (armor.method_48398()) {
            case field_41934 -> "helmet";
            case field_41935 -> "chestplate";
            case field_41936 -> "leggings";
            default -> "boots";
        };
        JsonArray overrides = new JsonArray();
        // Every armor here gets the same ten trim textures and a one-layer icon, unlike Minecraft,
        // which adds a darker trim palette for an armor's own material and an overlay layer for
        // dyeable armor.
        for (int i = 0; i < TRIMS.length; i++) {
            class_2960 trimmed = id.method_48331("_" + TRIMS[i] + "_trim");
            class_4943.field_42232.method_25852(trimmed, class_4944.method_48529(texture,
                    class_2960.method_60656("trims/items/" + slot + "_trim_" + TRIMS[i])), field_22844);
            overrides.add(Json.obj("model", trimmed, "predicate", Json.obj("trim_type", (i + 1) / 10.0F)));
        }
        field_22844.accept(id, () -> Json.obj("parent", "minecraft:item/generated", "textures", Json.obj("layer0", texture), "overrides", overrides));
    }
}
