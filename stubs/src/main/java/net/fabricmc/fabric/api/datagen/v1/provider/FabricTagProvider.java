// Stand-in for Fabric API's FabricTagProvider (net.fabricmc.fabric.api.datagen.v1.provider), not available here.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.*;

/** Builds tags of one registry and writes data/{ns}/tags/{registry}/{path}.json. */
public abstract class FabricTagProvider<T> implements class_2405 {
    protected final FabricDataOutput output;
    protected final class_5321<? extends class_2378<T>> registryRef;
    protected final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();
    private boolean configured;

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryRef = registryKey;
        this.registriesFuture = registriesFuture;
    }

    /** configure */
    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    /** The key of an element, for add(T); only providers of a static registry know it. */
    protected class_5321<T> reverseLookup(T element) {
        throw new UnsupportedOperationException("Adding objects is not supported by " + getClass());
    }

    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) { return builders.computeIfAbsent(tag, t -> new FabricTagBuilder()); }

    /** The tags built (configuring once), each entry as "id", "#tag", or "id?" / "#tag?" when optional. */
    public Map<class_6862<T>, List<String>> tags() {
        if (!configured) {
            configured = true;
            method_10514(registriesFuture.join());
        }
        Map<class_6862<T>, List<String>> out = new LinkedHashMap<>();
        builders.forEach((tag, b) -> out.put(tag, List.copyOf(b.entries)));
        return out;
    }

    /** The registry these tags are of. */
    public class_5321<? extends class_2378<T>> registry() { return registryRef; }

    @Override
    public CompletableFuture<?> method_10319(class_7403 writer) {
        class_2960 reg = registryRef.method_29177();
        String dir = "tags/" + (reg.method_12836().equals("minecraft") ? "" : reg.method_12836() + "/") + reg.method_12832();
        class_7784.class_7489 paths = output.method_45973(class_7784.class_7490.field_39367, dir);
        List<CompletableFuture<?>> writes = new ArrayList<>();
        tags().forEach((tag, entries) -> {
            JsonArray values = new JsonArray();
            for (String e : entries) {
                if (e.endsWith("?")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.substring(0, e.length() - 1));
                    o.addProperty("required", false);
                    values.add(o);
                } else values.add(e);
            }
            JsonObject json = new JsonObject();
            // Writes replace even when it is false; vanilla tag files encode it as an optional
            // field defaulting to false, which leaves it out in that case.
            json.addProperty("replace", builders.get(tag).replace);
            json.add("values", values);
            writes.add(class_2405.method_10320(writer, json, paths.method_44107(tag.comp_327())));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    @Override public String method_10321() { return "Tags for " + registryRef.method_29177(); }

    /** The entries of one tag. */
    public final class FabricTagBuilder {
        final List<String> entries = new ArrayList<>();
        boolean replace;

        private FabricTagBuilder entry(String e) {
            // A repeated entry is dropped here, unlike the vanilla tag builder, which appends
            // every entry it is given to its list.
            if (!entries.contains(e)) entries.add(e);
            return this;
        }

        public FabricTagBuilder setReplace(boolean replace) {
            this.replace = replace;
            return this;
        }

        public FabricTagBuilder add(T element) { return add(reverseLookup(element)); }

        @SafeVarargs
        public final FabricTagBuilder add(T... elements) {
            for (T e : elements) add(e);
            return this;
        }

        public FabricTagBuilder add(class_5321<T> key) { return entry(key.method_29177().toString()); }

        @SafeVarargs
        public final FabricTagBuilder add(class_5321<T>... keys) {
            for (class_5321<T> k : keys) add(k);
            return this;
        }

        public FabricTagBuilder add(class_2960 id) { return entry(id.toString()); }

        public FabricTagBuilder addOptional(class_2960 id) { return entry(id + "?"); }

        public FabricTagBuilder addOptional(class_5321<? extends T> key) { return entry(key.method_29177() + "?"); }

        public FabricTagBuilder addTag(class_6862<T> tag) { return entry("#" + tag.comp_327()); }

        public FabricTagBuilder addOptionalTag(class_2960 id) { return entry("#" + id + "?"); }

        public FabricTagBuilder addOptionalTag(class_6862<T> tag) { return addOptionalTag(tag.comp_327()); }

        /** A tag reference that is never checked. */
        public FabricTagBuilder forceAddTag(class_6862<T> tag) { return addTag(tag); }
    }

    /** Tags of a static registry: elements are looked up by their registry id. */
    public abstract static class Intrinsic<T> extends FabricTagProvider<T> {
        private final class_2378<T> registry;

        Intrinsic(FabricDataOutput output, class_5321<? extends class_2378<T>> key, class_2378<T> registry, CompletableFuture<class_7225.class_7874> registries) {
            super(output, key, registries);
            this.registry = registry;
        }

        @Override
        protected class_5321<T> reverseLookup(T element) {
            class_2960 id = registry.method_10221(element);
            if (id == null) throw new IllegalArgumentException("Unregistered element " + element + " in " + registryRef.method_29177());
            return class_5321.method_29179(registryRef, id);
        }
    }

    public abstract static class BlockTagProvider extends Intrinsic<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
            super(output, class_7924.field_41254, class_7923.field_41175, registries);
        }
    }

    public abstract static class EntityTypeTagProvider extends Intrinsic<class_1299<?>> {
        public EntityTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
            super(output, class_7924.field_41266, class_7923.field_41177, registries);
        }
    }

    /** Item tags; {@link #copy} mirrors a block tag of the given block tag provider (as it ends up). */
    public abstract static class ItemTagProvider extends Intrinsic<class_1792> {
        private final BlockTagProvider blockTags;
        private final Map<class_6862<class_2248>, class_6862<class_1792>> copies = new LinkedHashMap<>();

        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries, BlockTagProvider blockTags) {
            super(output, class_7924.field_41197, class_7923.field_41178, registries);
            this.blockTags = blockTags;
        }

        public ItemTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) { this(output, registries, null); }

        protected void copy(class_6862<class_2248> blockTag, class_6862<class_1792> itemTag) {
            if (blockTags == null) throw new IllegalStateException("No block tag provider to copy " + blockTag + " from");
            copies.put(blockTag, itemTag);
            getOrCreateTagBuilder(itemTag);
        }

        @Override
        public Map<class_6862<class_1792>, List<String>> tags() {
            Map<class_6862<class_1792>, List<String>> own = super.tags();
            Map<class_6862<class_2248>, List<String>> blocks = blockTags == null ? Map.of() : blockTags.tags();
            copies.forEach((blockTag, itemTag) -> {
                List<String> merged = new ArrayList<>(own.getOrDefault(itemTag, List.of()));
                for (String e : blocks.getOrDefault(blockTag, List.of())) if (!merged.contains(e)) merged.add(e);
                own.put(itemTag, List.copyOf(merged));
            });
            return own;
        }
    }
}
