/*
 * Registers four armor materials as registry entries when the class loads, and keeps the returned
 * holders as static fields for ArmorSet.material to hand out. Each material bundles per-slot
 * defense, enchantability, an equip sound, a lazily supplied repair ingredient, one texture layer
 * named after the material, toughness and knockback resistance.
 */
package com.taltaro.armor;

import com.taltaro.Taltaro;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1802;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModArmorMaterials {

    /**
     * The repair ingredient is wrapped in a supplier, so ModItems.STARSTEEL_INGOT is only read
     * when the ingredient is asked for, not while this class initializes.
     */
    public static final class_6880<class_1741> ASTRAL_REGALIA = register("astral_regalia",
            defense(3, 7, 6, 3), 22, ModSounds.EQUIP_ASTRAL,
            () -> class_1856.method_8091(ModItems.STARSTEEL_INGOT), 2.0f, 0.0f);

    public static final class_6880<class_1741> HOLLOWSHROUD = register("hollowshroud",
            defense(2, 6, 5, 2), 25, ModSounds.EQUIP_HOLLOWSHROUD,
            () -> class_1856.method_8091(ModItems.SHROUD_SCRAP), 1.0f, 0.0f);

    /**
     * Unlike the other three, this set repairs with a vanilla item from class_1802. It also has
     * the lowest enchantability here (10) and adds knockback resistance 0.1.
     */
    public static final class_6880<class_1741> LANTERNBEARER = register("lanternbearer",
            defense(3, 8, 7, 3), 10, ModSounds.EQUIP_LANTERNBEARER,
            () -> class_1856.method_8091(class_1802.field_8620), 3.0f, 0.1f);

    public static final class_6880<class_1741> ECLIPSE = register("eclipse",
            defense(3, 8, 6, 3), 15, ModSounds.EQUIP_ECLIPSE,
            () -> class_1856.method_8091(ModItems.ECLIPSE_SHARD), 3.5f, 0.15f);

    private ModArmorMaterials() {
    }

    /** Standard humanoid defense map, with body armor on the dedicated BODY slot too. */
    private static Map<class_1738.class_8051, Integer> defense(int helmet, int chestplate, int leggings, int boots) {
        // The EnumMap is keyed by armor type and ends up with five entries. The body entry copies
        // the chestplate value, so defense(3, 7, 6, 3) stores 7 for both chestplate and body.
        Map<class_1738.class_8051, Integer> map = new EnumMap<>(class_1738.class_8051.class);
        map.put(class_1738.class_8051.field_41934, helmet);
        map.put(class_1738.class_8051.field_41935, chestplate);
        map.put(class_1738.class_8051.field_41936, leggings);
        map.put(class_1738.class_8051.field_41937, boots);
        map.put(class_1738.class_8051.field_48838, chestplate);
        return map;
    }

    private static class_6880<class_1741> register(String name, Map<class_1738.class_8051, Integer> defense,
            int enchantability, class_6880<class_3414> equipSound,
            Supplier<class_1856> repair, float toughness, float knockbackResistance) {
        // There is a single layer whose identifier equals the material's own, so armor textures
        // resolve under the taltaro namespace with the material name.
        List<class_1741.class_9196> layers = List.of(new class_1741.class_9196(Taltaro.id(name)));
        class_1741 material = new class_1741(defense, enchantability, equipSound,
                repair, layers, toughness, knockbackResistance);
        // Returns the registered holder rather than the raw material, which is the form the armor
        // item constructor expects.
        return class_2378.method_47985(class_7923.field_48976, Taltaro.id(name), material);
    }
}
