// Stand-in for Minecraft's Advancement (net.minecraft.advancement.Advancement), not available here.
package net.minecraft;

import com.google.gson.*;
import java.util.*;
import java.util.function.Consumer;
import net.fabricmc.fabric.impl.datagen.Json;

/** An advancement: parent, display, criteria, requirements (each any-of), rewards. */
public record class_161(class_2960 parent, JsonObject display, Map<String, class_175<?>> criteria,
        List<List<String>> requirements, class_170 rewards, boolean telemetry) implements Json.Able {
    @Override
    public JsonElement toJson() {
        return Json.obj("parent", parent, "display", display, "criteria", criteria, "requirements", requirements,
                "rewards", rewards.toJson().getAsJsonObject().size() == 0 ? null : rewards, "sends_telemetry_event", telemetry);
    }

    /** Advancement.Builder */
    public static class class_162 {
        private final Map<String, class_175<?>> criteria = new LinkedHashMap<>();
        private final boolean telemetry;
        private class_2960 parent;
        private JsonObject display;
        private class_170 rewards = new class_170(0, List.of());
        private boolean anyOf;

        private class_162(boolean telemetry) { this.telemetry = telemetry; }

        /** create */
        public static class_162 method_707() { return new class_162(true); }

        /** createUntelemetered */
        public static class_162 method_51689() { return new class_162(false); }

        /** parent */
        public class_162 method_701(class_8779 parent) { return method_708(parent.comp_1919()); }

        /** parent */
        public class_162 method_708(class_2960 parent) {
            this.parent = parent;
            return this;
        }

        /** display */
        public class_162 method_697(class_1935 icon, class_2561 title, class_2561 description, class_2960 background,
                class_189 frame, boolean showToast, boolean announceToChat, boolean hidden) {
            display = Json.obj("icon", Json.obj("id", icon, "count", 1), "title", title, "description", description,
                    "background", background, "frame", frame.id, "show_toast", showToast, "announce_to_chat", announceToChat,
                    "hidden", hidden);
            return this;
        }

        /** rewards */
        public class_162 method_703(class_170.class_171 rewards) {
            this.rewards = rewards.method_754();
            return this;
        }

        /** criterion */
        public class_162 method_705(String name, class_175<?> criterion) {
            // A duplicate name throws at once here, while the game's builder keeps criteria in an
            // ImmutableMap builder that rejects duplicates only when build runs.
            if (criteria.putIfAbsent(name, criterion) != null) throw new IllegalArgumentException("Duplicate criterion " + name);
            return this;
        }

        /** criteriaMerger OR: one requirement met by any criterion. */
        public class_162 anyOf() {
            anyOf = true;
            return this;
        }

        /** build */
        public class_8779 method_695(class_2960 id) {
            List<List<String>> requirements = new ArrayList<>();
            if (anyOf) requirements.add(List.copyOf(criteria.keySet()));
            else criteria.keySet().forEach(name -> requirements.add(List.of(name)));
            return new class_8779(id, new class_161(parent, display, java.util.Collections.unmodifiableMap(new LinkedHashMap<>(criteria)), requirements, rewards, telemetry));
        }

        /** build, handing the entry to the exporter. */
        public class_8779 method_694(Consumer<class_8779> exporter, String id) {
            class_8779 entry = method_695(class_2960.method_60654(id));
            exporter.accept(entry);
            return entry;
        }
    }
}
