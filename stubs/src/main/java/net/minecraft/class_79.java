// Stand-in for Minecraft's LootPoolEntry (net.minecraft.loot.entry.LootPoolEntry), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import net.fabricmc.fabric.impl.datagen.Json;

public abstract class class_79 {
    /** LootPoolEntry.Builder: the entry's JSON body plus its conditions. */
    public abstract static class class_80<T extends class_80<T>> implements Json.Able {
        private final List<class_5341> conditions = new ArrayList<>();

        protected abstract JsonObject body();

        /** conditionally */
        @SuppressWarnings("unchecked")
        public T method_421(class_5341.class_210 condition) {
            conditions.add(condition.build());
            return (T) this;
        }

        /** alternatively: this entry, or else the other one. */
        public class_80<?> method_417(class_80<?> other) {
            class_80<?> self = this;
            return new class_85.Basic("alternatives", "children", List.of(self, other));
        }

        @Override
        public JsonElement toJson() {
            JsonObject o = body();
            if (!conditions.isEmpty()) Json.put(o, "conditions", conditions);
            return o;
        }
    }
}
