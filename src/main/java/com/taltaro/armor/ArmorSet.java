package com.taltaro.armor;

import net.minecraft.class_1741;
import net.minecraft.class_6880;

/**
 * The four Taltaro armor sets. Each maps to an armor material and carries the id used for
 * its animation and translation keys.
 */
public enum ArmorSet {

    /**
     * The id builds the idle animation name and the translation keys. The number scales each
     * slot's base durability in TaltaroArmorItem.
     */
    ASTRAL_REGALIA("astral_regalia", 33),
    HOLLOWSHROUD("hollowshroud", 28),
    LANTERNBEARER("lanternbearer", 38),
    ECLIPSE("eclipse", 40);

    private final String id;
    private final int durabilityMultiplier;

    ArmorSet(String id, int durabilityMultiplier) {
        this.id = id;
        this.durabilityMultiplier = durabilityMultiplier;
    }

    public String id() {
        return id;
    }

    public int durabilityMultiplier() {
        return durabilityMultiplier;
    }

    /**
     * The switch has no default, so a new constant will not compile until it is given a material.
     */
    public class_6880<class_1741> material() {
        return switch (this) {
            case ASTRAL_REGALIA -> ModArmorMaterials.ASTRAL_REGALIA;
            case HOLLOWSHROUD -> ModArmorMaterials.HOLLOWSHROUD;
            case LANTERNBEARER -> ModArmorMaterials.LANTERNBEARER;
            case ECLIPSE -> ModArmorMaterials.ECLIPSE;
        };
    }

    /** Tooltip translation key for this set's bonus description. */
    public String bonusTranslationKey() {
        return "armor_set.taltaro." + id + ".bonus";
    }
}
