// Stand-in for Fabric Loader's mod metadata (fabric.mod.json), not available here; shared by the launcher and the mixin agent.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One fabric.mod.json: the mod id, its entrypoints (key to class names, in order; "Class" or "Class::field") and its
 * mixin configs with the environment each applies to ("*", "client" or "server").
 */
public record ModMetadata(String id, Map<String, List<String>> entrypoints, List<MixinConfig> mixinConfigs) {
    public record MixinConfig(String config, String environment) {
    }

    /** Every fabric.mod.json on the class path. */
    public static List<ModMetadata> loadAll() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = ClassLoader.getSystemClassLoader();
        List<ModMetadata> mods = new ArrayList<>();
        try {
            Enumeration<URL> urls = loader.getResources("fabric.mod.json");
            while (urls.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    mods.add(parse(reader));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    public static ModMetadata parse(Reader reader) {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        if (json.has("entrypoints")) {
            for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("entrypoints").entrySet()) {
                List<String> classes = new ArrayList<>();
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    classes.add(element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString());
                }
                entrypoints.put(entry.getKey(), List.copyOf(classes));
            }
        }
        List<MixinConfig> mixins = new ArrayList<>();
        if (json.has("mixins")) {
            for (JsonElement element : json.getAsJsonArray("mixins")) {
                if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    mixins.add(new MixinConfig(object.get("config").getAsString(),
                            object.has("environment") ? object.get("environment").getAsString() : "*"));
                } else {
                    mixins.add(new MixinConfig(element.getAsString(), "*"));
                }
            }
        }
        return new ModMetadata(json.get("id").getAsString(), Collections.unmodifiableMap(entrypoints), List.copyOf(mixins));
    }

    /** The class names listed for an entrypoint key, or none. */
    public List<String> entrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    /** Every mixin config name. */
    public List<String> mixins() {
        return mixinConfigs.stream().map(MixinConfig::config).toList();
    }

    /** The mixin configs that apply on the client (true) or on a dedicated server (false). */
    public List<String> mixins(boolean client) {
        String side = client ? "client" : "server";
        return mixinConfigs.stream().filter(m -> m.environment().equals("*") || m.environment().equals(side)).map(MixinConfig::config).toList();
    }
}
