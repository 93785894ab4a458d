// Stand-in for Minecraft's AttributeModifierSlot (net.minecraft.component.type.AttributeModifierSlot), not available here.
package net.minecraft;

public enum class_9274 implements class_3542 {
    /** ANY */ field_49216,
    /** MAINHAND */ field_49217,
    /** OFFHAND */ field_49218,
    /** HAND */ field_49219,
    /** FEET */ field_49220,
    /** LEGS */ field_49221,
    /** CHEST */ field_49222,
    /** HEAD */ field_49223,
    /** ARMOR */ field_49224,
    /** BODY */ field_49225;

    /** asString */
    @Override public String method_15434() {
        return new String[] {"any", "mainhand", "offhand", "hand", "feet", "legs", "chest", "head", "armor", "body"}[ordinal()];
    }

    /** matches */
    public boolean method_57286(class_1304 slot) {
        return switch (this) {
            case field_49216 -> true;
            case field_49217 -> slot == class_1304.field_6173;
            case field_49218 -> slot == class_1304.field_6171;
            case field_49219 -> slot == class_1304.field_6173 || slot == class_1304.field_6171;
            case field_49220 -> slot == class_1304.field_6166;
            case field_49221 -> slot == class_1304.field_6172;
            case field_49222 -> slot == class_1304.field_6174;
            case field_49223 -> slot == class_1304.field_6169;
            case field_49224 -> slot == class_1304.field_6166 || slot == class_1304.field_6172 || slot == class_1304.field_6174 || slot == class_1304.field_6169;
            case field_49225 -> slot == class_1304.field_48824;
        };
    }
    /** forEquipmentSlot */
    public static class_9274 method_58648(class_1304 slot) {
        for (class_9274 s : values()) if (s != field_49216 && s != field_49219 && s != field_49224 && s.method_57286(slot)) return s;
        return field_49216;
    }
}
