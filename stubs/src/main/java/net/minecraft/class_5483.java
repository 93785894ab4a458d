// Stand-in for Minecraft's SpawnSettings (net.minecraft.world.biome.SpawnSettings), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.impl.datagen.Json;

/** A biome's spawn entries per spawn group (kept modifiable, as Fabric's biome modifications change them). */
public class class_5483 implements Json.Able {
    private final Map<class_1311, List<class_1964>> spawners;

    class_5483(Map<class_1311, List<class_1964>> spawners) { this.spawners = spawners; }

    /**
     * spawn_costs is always written empty because this stub keeps no spawn costs, unlike
     * Minecraft's SpawnSettings, which holds a cost per entity type.
     */
    @Override public JsonElement toJson() { return Json.obj("spawners", spawners, "spawn_costs", Map.of()); }

    /** getSpawnEntries */
    public class_6012<class_1964> method_31004(class_1311 group) {
        return class_6012.method_34989(getEntries(group).toArray(new class_1964[0]));
    }

    /** The entries of a group, in the order added; changes write through. */
    public List<class_1964> getEntries(class_1311 group) {
        return spawners.computeIfAbsent(group, g -> new ArrayList<>());
    }

    /** net.minecraft.world.biome.SpawnSettings$SpawnEntry */
    public static class class_1964 extends class_6008.class_6010 implements Json.Able {
        @Override public JsonElement toJson() { return Json.obj("type", field_9389, "weight", method_34979(), "minCount", field_9388, "maxCount", field_9387); }

        /** type */
        public final class_1299<?> field_9389;
        /** minGroupSize */
        public final int field_9388;
        /** maxGroupSize */
        public final int field_9387;

        public class_1964(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
            super(weight);
            this.field_9389 = type;
            this.field_9388 = minGroupSize;
            this.field_9387 = maxGroupSize;
        }
    }

    /** net.minecraft.world.biome.SpawnSettings$Builder */
    public static class class_5496 {
        private final Map<class_1311, List<class_1964>> spawners = new EnumMap<>(class_1311.class);

        /** spawn */
        public class_5496 method_31011(class_1311 group, class_1964 entry) {
            spawners.computeIfAbsent(group, g -> new ArrayList<>()).add(entry);
            return this;
        }

        /** build */
        public class_5483 method_31007() { return new class_5483(new EnumMap<>(spawners)); }
    }
}
