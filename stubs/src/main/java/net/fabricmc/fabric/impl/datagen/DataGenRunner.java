// Stand-in for Fabric API's data generation runner (net.fabricmc.fabric.impl.datagen), not available here.
package net.fabricmc.fabric.impl.datagen;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.fabric.api.datagen.v1.provider.*;
import net.minecraft.*;

/**
 * Runs a "fabric-datagen" entrypoint: its registry bootstraps into a registry manager, then one pack
 * of providers, each in the order added. {@link #run} writes the files under a folder;
 * {@link #runInMemory} keeps them, binds the tags and loads the advancements for the server.
 */
public final class DataGenRunner {
    /**
     * The vanilla and conventional (Fabric API) data packs' contents of the block tags the mod relies on, among the
     * blocks stood in for; the server merges them with the mod's own, as tag files of several packs merge.
     */
    private static final Map<class_2960, List<String>> PACK_BLOCK_TAGS = Map.of(
            class_2960.method_60655("c", "glass_blocks"), List.of("minecraft:glass", "minecraft:tinted_glass"),
            class_2960.method_60656("moss_replaceable"), List.of("minecraft:stone", "minecraft:tuff", "minecraft:deepslate",
                    "minecraft:dirt", "minecraft:grass_block", "minecraft:coarse_dirt", "minecraft:moss_block"),
            class_2960.method_60656("animals_spawnable_on"), List.of("minecraft:grass_block"));

    private DataGenRunner() {}

    /**
     * What a run produced.
     * @param registries the registry manager the bootstraps ran into (dynamic registries + the static ones)
     * @param registryKeys the registries the entrypoint's buildRegistry added, in order
     * @param files every file written, by path relative to the output folder ("data/taltaro/recipe/x.json")
     * @param tags tag entries by registry and tag id: "ns:id", "#ns:tag", optional ones ending in "?"
     * @param advancements the advancements of the advancement providers
     */
    public record Result(class_5455 registries, List<class_5321<? extends class_2378<?>>> registryKeys, Map<String, JsonElement> files,
            Map<class_5321<? extends class_2378<?>>, Map<class_2960, List<String>>> tags, List<class_8779> advancements) {

        /** The element ids of a tag, nested tags expanded (tags not generated here: the registry's current contents). */
        public Set<class_2960> resolve(class_5321<? extends class_2378<?>> registry, class_2960 tag) {
            return resolve(registry, tag, new HashMap<>(), new LinkedHashSet<>());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private Set<class_2960> resolve(class_5321<? extends class_2378<?>> registry, class_2960 tag, Map<class_2960, Set<class_2960>> done, Set<class_2960> visiting) {
            if (done.containsKey(tag)) return done.get(tag);
            Set<class_2960> out = new LinkedHashSet<>();
            List<String> entries = tags.getOrDefault(registry, Map.of()).get(tag);
            if (entries == null) {
                class_2378 reg = registries.getOrCreate((class_5321) registry);
                class_6885.class_6888<?> list = reg.method_40260(class_6862.method_40092((class_5321) registry, tag));
                list.entries().forEach(e -> ((class_6880<?>) e).method_40230().ifPresent(k -> out.add(((class_5321<?>) k).method_29177())));
            } else if (visiting.add(tag)) {
                for (String e : entries) {
                    String id = e.endsWith("?") ? e.substring(0, e.length() - 1) : e;
                    if (id.startsWith("#")) out.addAll(resolve(registry, class_2960.method_60654(id.substring(1)), done, visiting));
                    else out.add(class_2960.method_60654(id));
                }
                visiting.remove(tag);
            }
            done.put(tag, out);
            return out;
        }

        /** Sets every generated tag's contents in the manager's registries (unknown ids are left out). */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void applyTags(class_5455 manager) {
            tags.forEach((registry, byTag) -> {
                class_2378 reg = manager.getOrCreate((class_5321) registry);
                Map<class_6862<?>, List<class_6880<?>>> contents = new LinkedHashMap<>();
                byTag.keySet().forEach(tag -> {
                    List<class_6880<?>> list = new ArrayList<>();
                    for (class_2960 id : resolve(registry, tag))
                        ((java.util.Optional<class_6880<?>>) reg.method_40264(class_5321.method_29179((class_5321) registry, id))).ifPresent(list::add);
                    contents.put(class_6862.method_40092((class_5321) registry, tag), list);
                });
                reg.method_40257((Map) contents);
            });
        }
    }

    /** Runs the entrypoint and writes every file under the folder (the mod id: property fabric-api.datagen.modid, else fabric.mod.json). */
    public static Result run(DataGeneratorEntrypoint entry, Path outDir) {
        return run(entry, outDir, class_7403.field_39439, new class_5455());
    }

    /**
     * Runs the entrypoint without writing files; binds the tags, merged with the packs' (PACK_BLOCK_TAGS), into the
     * returned registries and loads the advancements.
     */
    public static Result runInMemory(DataGeneratorEntrypoint entry) { return runInMemory(entry, new class_5455()); }

    /** As {@link #runInMemory(DataGeneratorEntrypoint)}, into the given registry manager (the server's). */
    public static Result runInMemory(DataGeneratorEntrypoint entry, class_5455 manager) {
        Result result = run(entry, Path.of(""), (path, data) -> { }, manager);
        Map<class_2960, List<String>> blockTags = result.tags().computeIfAbsent(class_7924.field_41254, k -> new LinkedHashMap<>());
        PACK_BLOCK_TAGS.forEach((tag, entries) -> blockTags.merge(tag, entries, DataGenRunner::union));
        result.applyTags(manager);
        class_2985.load(result.advancements());
        return result;
    }

    private static Result run(DataGeneratorEntrypoint entry, Path outDir, class_7403 target, class_5455 manager) {
        class_7877 builder = new class_7877();
        entry.buildRegistry(builder);
        builder.apply(manager);
        FabricDataGenerator generator = new FabricDataGenerator(new FabricDataOutput(modId(), outDir), CompletableFuture.completedFuture(manager));
        entry.onInitializeDataGenerator(generator);
        Map<String, JsonElement> files = new LinkedHashMap<>();
        class_7403 writer = (path, data) -> {
            String rel = outDir.relativize(path).toString().replace('\\', '/');
            if (files.put(rel, JsonParser.parseString(new String(data, StandardCharsets.UTF_8))) != null)
                throw new IllegalStateException("Duplicate file " + rel);
            target.method_44123(path, data);
        };
        Map<class_5321<? extends class_2378<?>>, Map<class_2960, List<String>>> tags = new LinkedHashMap<>();
        List<class_8779> advancements = new ArrayList<>();
        for (class_2405 provider : generator.getProviders()) {
            try {
                provider.method_10319(writer).join();
            } catch (RuntimeException e) {
                throw new IllegalStateException("Provider " + provider.method_10321() + " failed: " + e.getMessage(), e);
            }
            if (provider instanceof FabricTagProvider<?> t) {
                Map<class_2960, List<String>> byTag = tags.computeIfAbsent(t.registry(), k -> new LinkedHashMap<>());
                t.tags().forEach((tag, entries) -> byTag.merge(tag.comp_327(), entries, DataGenRunner::union));
            }
            if (provider instanceof FabricAdvancementProvider a) advancements.addAll(a.advancements());
        }
        return new Result(manager, builder.keys(), files, tags, advancements);
    }

    /** The entries of a, then those of b not in a. */
    private static List<String> union(List<String> a, List<String> b) {
        List<String> all = new ArrayList<>(a);
        b.stream().filter(x -> !all.contains(x)).forEach(all::add);
        return all;
    }

    /** The mod whose data is generated. */
    static String modId() {
        String id = System.getProperty("fabric-api.datagen.modid");
        if (id != null) return id;
        try (InputStream in = DataGenRunner.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("No fabric-api.datagen.modid property and no fabric.mod.json");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
