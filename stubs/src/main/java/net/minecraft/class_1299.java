// Stand-in for Minecraft's EntityType (net.minecraft.entity.EntityType), not available here.
package net.minecraft;

/** An entity kind: factory, spawn group, dimensions, fire immunity; registered in Registries.ENTITY_TYPE. */
public class class_1299<T extends class_1297> {
    /** vanilla types the mod names (spawn entries, previews) and the host needs */
    public static final class_1299<class_1657> field_6097 = vanilla("player", null, class_1311.field_17715, 0.6f, 1.8f);
    public static final class_1299<class_1542> field_6052 = vanilla("item", class_1542::new, class_1311.field_17715, 0.25f, 0.25f);
    public static final class_1299<class_1303> field_6044 = vanilla("experience_orb", class_1303::new, class_1311.field_17715, 0.5f, 0.5f);
    public static final class_1299<class_1531> field_6131 = vanilla("armor_stand", class_1531::new, class_1311.field_17715, 0.5f, 1.975f);
    /**
     * This type and the other mobs below have no factory in this stub, so create returns null for
     * them, whereas in Minecraft it builds the mob.
     */
    public static final class_1299<class_1308> field_6046 = vanilla("creeper", null, class_1311.field_6302, 0.6f, 1.7f);
    public static final class_1299<class_1308> field_6051 = vanilla("zombie", null, class_1311.field_6302, 0.6f, 1.95f);
    public static final class_1299<class_1308> field_6137 = vanilla("skeleton", null, class_1311.field_6302, 0.6f, 1.99f);
    public static final class_1299<class_1308> field_6079 = vanilla("spider", null, class_1311.field_6302, 1.4f, 0.9f);
    public static final class_1299<class_1308> field_6091 = vanilla("enderman", null, class_1311.field_6302, 0.6f, 2.9f);
    public static final class_1299<class_1308> field_6108 = vanilla("bat", null, class_1311.field_6303, 0.5f, 0.9f);
    public static final class_1299<class_1308> field_6140 = vanilla("rabbit", null, class_1311.field_6294, 0.4f, 0.5f);
    public static final class_1299<class_1308> field_17943 = vanilla("fox", null, class_1311.field_6294, 0.6f, 0.7f);
    public static final class_1299<class_1308> field_30052 = vanilla("goat", null, class_1311.field_6294, 0.9f, 1.3f);

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width, height, eyeHeight;
    private final boolean fireImmune;
    private String translationKey;

    public class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, float eyeHeight,
                      boolean fireImmune) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
        this.fireImmune = fireImmune;
    }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, class_1311 group, float w, float h) {
        class_1300<T> builder = class_1300.method_5903(factory, group).method_17687(w, h);
        if (id.equals("player")) builder.method_55687(1.62f);
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60656(id), builder.method_5905(id));
    }

    /** create: a new entity of this type in the world (not spawned), or null when the type has no factory here. */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }
    public static class_2960 method_5890(class_1299<?> type) { return class_7923.field_41177.method_10221(type); }
    public float method_17685() { return width; }
    public float method_17686() { return height; }
    public float eyeHeight() { return eyeHeight; }
    public boolean method_20210(class_6862<class_1299<?>> tag) { return class_7923.field_41177.method_47983(this).method_40220(tag); }
    public String method_5882() {
        if (translationKey == null) {
            class_2960 id = method_5890(this);
            translationKey = "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }
    public class_2561 method_5897() { return class_2561.method_43471(method_5882()); }
    public class_5321<class_52> method_16351() {
        class_2960 id = method_5890(this);
        return class_5321.method_29179(class_7924.field_50079, class_2960.method_60655(id.method_12836(), "entities/" + id.method_12832()));
    }
    @Override public String toString() { return "EntityType[" + method_5890(this) + "]"; }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f, height = 1.8f;
        private Float eyeHeight;
        private boolean fireImmune;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }
        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        public class_1300<T> method_19947() { this.fireImmune = true; return this; }
        /**
         * Both tracking setters ignore their argument here; in Minecraft they set the type's
         * maximum tracking range and tracking tick interval.
         */
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_27300(int interval) { return this; }
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, width, height, eyeHeight != null ? eyeHeight : height * 0.85f,
                    fireImmune);
        }
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
