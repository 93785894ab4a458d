// Stand-in for Minecraft's SetNameLootFunction (net.minecraft.loot.function.SetNameLootFunction), not available here.
package net.minecraft;

public final class class_3670 {
    private class_3670() {}

    /** builder: a translatable name is written as {"translate": key}, any other as its string. */
    public static class_120.class_121<?> method_35549(class_2561 name, class_9475 target) {
        return class_120.of("set_name", "name", name, "target", target.id);
    }

    /** SetNameLootFunction.Target */
    public enum class_9475 {
        /** CUSTOM_NAME */
        field_50210("custom_name"),
        /** ITEM_NAME */
        field_50211("item_name");

        final String id;

        class_9475(String id) { this.id = id; }
    }
}
