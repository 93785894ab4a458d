// Stand-in for Minecraft's ArmorItem (net.minecraft.item.ArmorItem), not available here.
package net.minecraft;

public class class_1738 extends class_1792 {
    protected final class_8051 type;
    protected final class_6880<class_1741> material;
    private class_9285 modifiers;

    /**
     * Unlike Minecraft's ArmorItem, this constructor registers no dispenser behaviour, and the
     * class does not override use to equip the piece from the hand as the real one does.
     */
    public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }
    /** getType */
    public class_8051 method_48398() { return type; }
    /** getProtection */
    public int method_7687() { return material.comp_349().method_48403(type); }
    @Override public int method_7837() { return material.comp_349().comp_2299(); }
    @Override public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material.comp_349().comp_2301().get().method_8093(ingredient) || super.method_7878(stack, ingredient);
    }
    /** getAttributeModifiers: armour, toughness and knockback resistance in the piece's slot */
    @Override public class_9285 method_7844() {
        if (modifiers == null) {
            class_1741 m = material.comp_349();
            class_9274 slot = class_9274.method_58648(type.method_48399());
            class_2960 id = class_2960.method_60656("armor." + type.method_48400());
            class_9285.class_9286 b = class_9285.method_57480()
                    .method_57487(class_5134.field_23724, new class_1322(id, method_7687(), class_1322.class_1323.field_6328), slot)
                    .method_57487(class_5134.field_23725, new class_1322(id, m.comp_2303(), class_1322.class_1323.field_6328), slot);
            if (m.comp_2304() > 0) b.method_57487(class_5134.field_23718, new class_1322(id, m.comp_2304(), class_1322.class_1323.field_6328), slot);
            modifiers = b.method_57486();
        }
        return modifiers;
    }

    /** net.minecraft.item.ArmorItem$Type */
    public enum class_8051 {
        /** HELMET */ field_41934(class_1304.field_6169, 11, "helmet"),
        /** CHESTPLATE */ field_41935(class_1304.field_6174, 16, "chestplate"),
        /** LEGGINGS */ field_41936(class_1304.field_6172, 15, "leggings"),
        /** BOOTS */ field_41937(class_1304.field_6166, 13, "boots"),
        /** BODY */ field_48838(class_1304.field_48824, 16, "body");

        private final class_1304 slot;
        private final int baseMaxDamage;
        private final String name;

        class_8051(class_1304 slot, int baseMaxDamage, String name) {
            this.slot = slot;
            this.baseMaxDamage = baseMaxDamage;
            this.name = name;
        }
        /** getEquipmentSlot */
        public class_1304 method_48399() { return slot; }
        /** getMaxDamage */
        public int method_56690(int multiplier) { return baseMaxDamage * multiplier; }
        /** getName */
        public String method_48400() { return name; }
    }
}
