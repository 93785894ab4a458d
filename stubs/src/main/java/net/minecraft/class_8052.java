// Stand-in for Minecraft's SmithingTemplateItem (net.minecraft.item.SmithingTemplateItem), not available here.
package net.minecraft;

import java.util.List;

public class class_8052 extends class_1792 {
    private final class_2561 appliesToText, ingredientsText, titleText, baseSlotDescriptionText, additionsSlotDescriptionText;
    private final List<class_2960> emptyBaseSlotTextures, emptyAdditionsSlotTextures;

    public class_8052(class_2561 appliesToText, class_2561 ingredientsText, class_2561 titleText, class_2561 baseSlotDescriptionText,
            class_2561 additionsSlotDescriptionText, List<class_2960> emptyBaseSlotTextures, List<class_2960> emptyAdditionsSlotTextures,
            class_7696... requiredFeatures) {
        // The required features are ignored here; Minecraft's constructor makes the item require
        // them.
        super(new class_1792.class_1793());
        this.appliesToText = appliesToText;
        this.ingredientsText = ingredientsText;
        this.titleText = titleText;
        this.baseSlotDescriptionText = baseSlotDescriptionText;
        this.additionsSlotDescriptionText = additionsSlotDescriptionText;
        this.emptyBaseSlotTextures = emptyBaseSlotTextures;
        this.emptyAdditionsSlotTextures = emptyAdditionsSlotTextures;
    }

    /** of: an armour trim template for the pattern */
    public static class_8052 method_48418(class_5321<class_8056> pattern, class_7696... requiredFeatures) {
        String p = "item.minecraft.smithing_template.armor_trim.";
        // The additions slot cycles only two empty-slot icons here; Minecraft's cycles more
        // ingredient icons.
        List<class_2960> armor = List.of(class_2960.method_60656("item/empty_armor_slot_helmet"), class_2960.method_60656("item/empty_armor_slot_chestplate"),
                class_2960.method_60656("item/empty_armor_slot_leggings"), class_2960.method_60656("item/empty_armor_slot_boots"));
        return new class_8052(class_2561.method_43471(p + "applies_to").method_27692(class_124.field_1078),
                class_2561.method_43471(p + "ingredients").method_27692(class_124.field_1078),
                class_2561.method_43471(class_156.method_646("trim_pattern", pattern.method_29177())).method_27692(class_124.field_1080),
                class_2561.method_43471(p + "base_slot_description"), class_2561.method_43471(p + "additions_slot_description"),
                armor, List.of(class_2960.method_60656("item/empty_slot_ingot"), class_2960.method_60656("item/empty_slot_redstone_dust")));
    }

    /** appendTooltip: title, blank, "Applies to:" + text, "Ingredients:" + text */
    @Override public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(titleText);
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("item.minecraft.smithing_template.applies_to").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" ").method_10852(appliesToText));
        tooltip.add(class_2561.method_43471("item.minecraft.smithing_template.ingredients").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470(" ").method_10852(ingredientsText));
    }
}
