/*
 * Declares four enchantment registry keys and, in bootstrap, builds a definition for each one and
 * registers it under that key through the given registry context. bootstrap fetches the item and
 * enchantment lookups from the context once, then calls register for every key, and register names
 * each built enchantment by its key's identifier. RADIANCE and ECLIPSE accept the celestial item
 * tag and share one exclusive-set tag. RICOCHET and STARBOUND accept the chakram tag and carry no
 * effects here. At run time, level reads a key's level on a stack from a world's registry.
 */
package com.taltaro.enchantment;

import com.taltaro.Taltaro;
import com.taltaro.tag.ModTags;

import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_205;
import net.minecraft.class_2090;
import net.minecraft.class_2096;
import net.minecraft.class_4552;
import net.minecraft.class_5321;
import net.minecraft.class_6885;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7924;
import net.minecraft.class_9274;
import net.minecraft.class_9701;
import net.minecraft.class_9703;
import net.minecraft.class_9704;
import net.minecraft.class_9711;
import net.minecraft.class_9716;

/**
 * Celestial enchantment registration: definitions, exclusive sets and effects
 * are built in code through the registry bootstrap.
 */
public final class ModEnchantments {

    /**
     * The keys are created at class load by key() in the enchantment registry, so the same
     * constants serve both bootstrap and the run-time lookups in level.
     */
    public static final class_5321<class_1887> RADIANCE = key("radiance");
    public static final class_5321<class_1887> RICOCHET = key("ricochet");
    public static final class_5321<class_1887> ECLIPSE = key("eclipse");
    public static final class_5321<class_1887> STARBOUND = key("starbound");

    private ModEnchantments() {}

    /**
     * Both lookups are fetched before anything is built, because the definitions refer to item
     * tags and to the enchantment tag that serves as the exclusive set.
     */
    public static void bootstrap(class_7891<class_1887> context) {
        class_7871<class_1792> items = context.method_46799(class_7924.field_41197);
        class_7871<class_1887> enchantments = context.method_46799(class_7924.field_41265);

        // Radiance and Eclipse both point their exclusive set at CELESTIAL_EXCLUSIVE, so whether
        // they can share an item depends on that tag's contents, not on this code.
        register(context, RADIANCE, class_1887.method_60030(class_1887.method_58442(
                items.method_46735(ModTags.Items.ENCHANTABLE_CELESTIAL), 5, 2, class_1887.method_58441(10, 12),
                        class_1887.method_58441(40, 12), 2, class_9274.field_49217))
                .method_60061(enchantments.method_46735(ModTags.Enchantments.CELESTIAL_EXCLUSIVE))
                // Applies a status effect to the victim after an attack.
                .method_60063(class_9701.field_51665, class_9703.field_51683,
                        class_9703.field_51685,
                                new class_9716(
                                        class_6885.method_40246(class_1294.field_5912),
                                        class_9704.method_60187(3.0F, 2.0F),
                                        class_9704.method_60187(3.0F, 2.0F),
                                        class_9704.method_60186(0.0F),
                                        class_9704.method_60186(0.0F)))
        );

        // Eclipse attaches two effects of the same component type with opposite signs, a 1.5
        // level-based value and a constant -1.0. Each is gated by its own light-level condition,
        // with thresholds 7 and 12.
        register(context, ECLIPSE, class_1887.method_60030(class_1887.method_58442(
                items.method_46735(ModTags.Items.ENCHANTABLE_CELESTIAL), 2, 3, class_1887.method_58441(15, 10),
                        class_1887.method_58441(45, 10), 4, class_9274.field_49217))
                .method_60061(enchantments.method_46735(ModTags.Enchantments.CELESTIAL_EXCLUSIVE))
                // Light-level dependent damage bonus.
                .method_60067(class_9701.field_51661,
                        new class_9711(class_9704.method_60194(1.5F)),
                        class_205.method_884(class_2090.class_2091.method_22484()
                                .method_35275(class_4552.class_6087.method_35271().method_35272(
                                        class_2096.class_2100.method_35289(7)))))
                // Light-level dependent damage penalty.
                .method_60067(class_9701.field_51661,
                        new class_9711(class_9704.method_60186(-1.0F)),
                        class_205.method_884(class_2090.class_2091.method_22484()
                                .method_35275(class_4552.class_6087.method_35271().method_35272(
                                        class_2096.class_2100.method_9053(12)))))
        );

        // Ricochet and Starbound only register definitions for chakram-tagged items. Their effects
        // come from ChakramEntity reading their level: extra bounces and a faster return.
        register(context, RICOCHET, class_1887.method_60030(class_1887.method_58442(
                items.method_46735(ModTags.Items.ENCHANTABLE_CHAKRAM), 5, 3, class_1887.method_58441(12, 10),
                        class_1887.method_58441(42, 10), 2, class_9274.field_49217))
        );

        register(context, STARBOUND, class_1887.method_60030(class_1887.method_58442(
                items.method_46735(ModTags.Items.ENCHANTABLE_CHAKRAM), 5, 3, class_1887.method_58441(10, 9),
                        class_1887.method_58441(40, 9), 2, class_9274.field_49217))
        );
    }

    /**
     * Looks the key up in the world's enchantment registry and asks class_1890.method_8225 for the
     * level on the stack. If the key is absent, the Optional is empty and 0 is returned. Callers
     * can therefore add the result directly; for example, an unenchanted stack gives bouncesLeft =
     * 3 + 0.
     */
    public static int level(class_1937 world, class_5321<class_1887> key, class_1799 stack) {
        return world.method_30349().method_30530(class_7924.field_41265).method_40264(key)
                .map(entry -> class_1890.method_8225(entry, stack)).orElse(0);
    }

    /**
     * The built enchantment is named by the key's own identifier, so a key and its definition
     * always carry the same id.
     */
    private static void register(class_7891<class_1887> context, class_5321<class_1887> key,
                                 class_1887.class_9700 builder) {
        context.method_46838(key, builder.method_60060(key.method_29177()));
    }

    /**
     * The name is namespaced through Taltaro.id, so "radiance" becomes an identifier in the mod's
     * namespace inside the enchantment registry.
     */
    private static class_5321<class_1887> key(String name) {
        return class_5321.method_29179(class_7924.field_41265, Taltaro.id(name));
    }
}
