package com.taltaro.item.trim;

import com.taltaro.Taltaro;
import com.taltaro.item.ModItems;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8056;

/**
 * The armor trim pattern added by Taltaro.
 */
public final class ModTrimPatterns {
    /**
     * Resource key for the constellation pattern, built from the Taltaro namespace and the id
     * "constellation".
     */
    public static final class_5321<class_8056> CONSTELLATION = class_5321.method_29179(class_7924.field_42082,
            Taltaro.id("constellation"));

    private ModTrimPatterns() {}

    /**
     * Registers the pattern under CONSTELLATION. The asset id reuses the key's id and the name's
     * translation key is derived from that same id, so renaming the key changes both.
     */
    public static void bootstrap(class_7891<class_8056> registry) {
        registry.method_46838(CONSTELLATION,
                new class_8056(
                        CONSTELLATION.method_29177(),
                        class_7923.field_41178.method_47983(ModItems.CONSTELLATION_ARMOR_TRIM_SMITHING_TEMPLATE),
                class_2561.method_43471(class_156.method_646("trim_pattern", CONSTELLATION.method_29177())),
                false));
    }
}
