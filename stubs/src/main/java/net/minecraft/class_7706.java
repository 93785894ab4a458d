// Stand-in for Minecraft's ItemGroups (net.minecraft.item.ItemGroups), not available here.
package net.minecraft;

/** The vanilla tabs the mod adds to, registered with the vanilla items it places its own beside. */
public class class_7706 {
    /** BUILDING_BLOCKS */
    public static final class_5321<class_1761> field_40195 = register("building_blocks", "buildingBlocks", () -> new class_1935[] {
            class_1802.field_42701, class_1802.field_28863, class_1802.field_22018, class_1802.field_27064});
    /** COLORED_BLOCKS */
    public static final class_5321<class_1761> field_41059 = register("colored_blocks", "coloredBlocks", () -> new class_1935[] {class_1802.field_8838});
    /** NATURAL */
    public static final class_5321<class_1761> field_40743 = register("natural_blocks", "natural", () -> new class_1935[] {
            class_1802.field_29022, class_1802.field_42692, class_1802.field_42694, class_1802.field_42688, class_1802.field_28653, class_1802.field_27069});
    /** FUNCTIONAL */
    public static final class_5321<class_1761> field_40197 = register("functional_blocks", "functional", () -> new class_1935[] {
            class_1802.field_22016, class_1802.field_42708, class_1802.field_16313, class_1802.field_8712});
    /** REDSTONE */
    public static final class_5321<class_1761> field_40198 = register("redstone_blocks", "redstone", () -> new class_1935[] {class_1802.field_8537});
    /** TOOLS */
    public static final class_5321<class_1761> field_41060 = register("tools_and_utilities", "tools", () -> new class_1935[] {
            class_1802.field_22026, class_1802.field_42707, class_1802.field_27070, class_1802.field_8674});
    /** COMBAT */
    public static final class_5321<class_1761> field_40202 = register("combat", "combat", () -> new class_1935[] {
            class_1802.field_22022, class_1802.field_8547, class_1802.field_8255, class_1802.field_22030});
    /** INGREDIENTS */
    public static final class_5321<class_1761> field_41062 = register("ingredients", "ingredients", () -> new class_1935[] {
            class_1802.field_27063, class_1802.field_22020, class_1802.field_8397, class_1802.field_8601, class_1802.field_43220,
            class_1802.field_41946, class_1802.field_49818});
    /** SPAWN_EGGS */
    public static final class_5321<class_1761> field_40205 = register("spawn_eggs", "spawnEggs", () -> new class_1935[] {
            class_1802.field_28355, class_1802.field_28407, class_1802.field_22014, class_1802.field_8852, class_1802.field_8607, class_1802.field_8769});

    private static class_5321<class_1761> register(String id, String titleKey, java.util.function.Supplier<class_1935[]> items) {
        class_5321<class_1761> key = class_5321.method_29179(class_7924.field_44688, class_2960.method_60656(id));
        // Each tab lists only the few vanilla items given here, unlike Minecraft's tabs, which
        // list all of their vanilla items.
        class_2378.method_39197(class_7923.field_44687, key, new class_1761.class_7913()
                .method_47321(class_2561.method_43471("itemGroup." + titleKey))
                .method_47317((context, entries) -> { for (class_1935 item : items.get()) entries.method_45421(item); })
                .method_47324());
        return key;
    }

    /** updateDisplayContext: (re)collects every registered tab's entries */
    public static void method_47330(class_7699 enabledFeatures, boolean operatorEnabled, class_7225.class_7874 registries) {
        // This rebuilds every tab on each call and returns nothing, unlike Minecraft's, which
        // returns whether the context changed and rebuilds only then.
        class_1761.class_8128 context = new class_1761.class_8128(enabledFeatures, operatorEnabled, registries);
        for (class_1761 group : class_7923.field_44687) group.method_47306(context);
    }
}
