// Stand-in for Minecraft's GameRules (net.minecraft.world.GameRules), not available here; only the rules named here.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class class_1928 {
    private static final Map<class_4313<?>, class_4314<?>> RULE_TYPES = new LinkedHashMap<>();
    public static final class_4313<class_4310> field_19396 = method_8359("doDaylightCycle", class_5198.field_24098, class_4310.method_20759(true));
    public static final class_4313<class_4312> field_19399 = method_8359("randomTickSpeed", class_5198.field_24098, class_4312.method_20768(3));
    private final Map<class_4313<?>, class_4315<?>> rules = new LinkedHashMap<>();

    public class_1928() {
        RULE_TYPES.forEach((key, type) -> rules.put(key, type.factory.get()));
    }

    public static <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        for (class_4313<?> k : RULE_TYPES.keySet()) if (k.method_20771().equals(name)) throw new IllegalStateException("Duplicate game rule registration for " + name);
        RULE_TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        // A rule registered after construction gets its default on first read here, while vanilla
        // returns only the rules built in its constructor.
        return (T) rules.computeIfAbsent(key, k -> RULE_TYPES.get(k).factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }
    public int method_8356(class_4313<class_4312> key) { return method_20746(key).method_20763(); }

    /** net.minecraft.world.GameRules$Key */
    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final class_5198 category;

        /**
         * Keys have no equals here, so they match by identity, while vanilla keys compare by name.
         */
        public class_4313(String name, class_5198 category) {
            this.name = name;
            this.category = category;
        }

        public String method_20771() { return name; }
        @Override public String toString() { return name; }
    }

    /** net.minecraft.world.GameRules$Type */
    public static class class_4314<T extends class_4315<T>> {
        final Supplier<T> factory;

        public class_4314(Supplier<T> factory) { this.factory = factory; }
    }

    /** net.minecraft.world.GameRules$Rule */
    public abstract static class class_4315<T extends class_4315<T>> { }

    /** net.minecraft.world.GameRules$BooleanRule */
    public static class class_4310 extends class_4315<class_4310> {
        private boolean value;

        public class_4310(boolean value) { this.value = value; }
        public static class_4314<class_4310> method_20759(boolean initialValue) { return new class_4314<>(() -> new class_4310(initialValue)); }
        public boolean method_20753() { return value; }
        /** set */
        public void method_20758(boolean value, net.minecraft.server.MinecraftServer server) { this.value = value; }
        @Override public String toString() { return Boolean.toString(value); }
    }

    /** net.minecraft.world.GameRules$IntRule */
    public static class class_4312 extends class_4315<class_4312> {
        private int value;

        public class_4312(int value) { this.value = value; }
        public static class_4314<class_4312> method_20768(int initialValue) { return new class_4314<>(() -> new class_4312(initialValue)); }
        public int method_20763() { return value; }
        /** set */
        public void method_35236(int value, net.minecraft.server.MinecraftServer server) { this.value = value; }
        @Override public String toString() { return Integer.toString(value); }
    }

    /** net.minecraft.world.GameRules$Category */
    /** In order: PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC. */
    public enum class_5198 {
        field_24094,
        field_24095,
        field_24096,
        field_24097,
        field_24098,
        field_24099,
        field_24100
    }
}
