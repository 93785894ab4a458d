// Stand-in for Minecraft's LootPool (net.minecraft.loot.LootPool), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

public final class class_55 {
    private class_55() {}

    /** builder */
    public static class_56 method_347() { return new class_56(); }

    /** LootPool.Builder: rolls, entries, conditions and functions as given. */
    public static class class_56 implements class_116<class_56>, Json.Able {
        private final List<class_79.class_80<?>> entries = new ArrayList<>();
        private final List<class_5341> conditions = new ArrayList<>();
        private final List<class_117> functions = new ArrayList<>();
        private class_5658 rolls = new class_44(1.0F);

        /** with */
        public class_56 method_351(class_79.class_80<?> entry) {
            entries.add(entry);
            return this;
        }

        /** rolls */
        public class_56 method_352(class_5658 rolls) {
            this.rolls = rolls;
            return this;
        }

        /** conditionally */
        public class_56 method_356(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return this;
        }

        /** apply */
        @Override
        public class_56 method_438(class_117.class_118 function) {
            functions.add(function.method_515());
            return this;
        }

        @Override
        public JsonElement toJson() {
            // bonus_rolls is always written as 0 because this stub has no way to set it, unlike
            // Minecraft's LootPool builder, which has bonusRolls.
            return Json.obj("rolls", rolls, "bonus_rolls", 0.0, "entries", entries,
                    "conditions", conditions.isEmpty() ? null : conditions, "functions", functions.isEmpty() ? null : functions);
        }
    }
}
