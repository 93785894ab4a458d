// Stand-in for Minecraft's SetEnchantmentsLootFunction (net.minecraft.loot.function.SetEnchantmentsLootFunction), not available here.
package net.minecraft;

import com.google.gson.JsonObject;

public final class class_5642 {
    private class_5642() {}

    /** SetEnchantmentsLootFunction.Builder */
    public static class class_6158 extends class_120.class_121<class_6158> {
        private final JsonObject enchantments = new JsonObject();

        public class_6158() {
            super("set_enchantments");
            // add is always false here, while Minecraft's builder can also be constructed to add
            // enchantments.
            put("enchantments", enchantments).put("add", false);
        }

        /** enchantment */
        public class_6158 method_35539(class_6880<class_1887> enchantment, class_5658 level) {
            enchantments.add(net.fabricmc.fabric.impl.datagen.Json.id(enchantment), level.toJson());
            return this;
        }
    }
}
