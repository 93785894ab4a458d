// Stand-in for GeckoLib's GeckoLibCache (software.bernie.geckolib.cache), not available here.
package software.bernie.geckolib.cache;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_2960;
import software.bernie.geckolib.cache.object.*;

/**
 * Baked models and animation names by resource id, each read from the class path
 * ({@code assets/<namespace>/<path>}) when first used; a missing file fails as in GeckoLib.
 * Only bones (name, parent, pivot, rotation) and animation names are read.
 */
public final class GeckoLibCache {
    private static final Map<class_2960, BakedGeoModel> BAKED_MODELS = new ConcurrentHashMap<>();
    private static final Map<class_2960, Set<String>> BAKED_ANIMATIONS = new ConcurrentHashMap<>();

    private GeckoLibCache() {}

    public static Map<class_2960, BakedGeoModel> getBakedModels() { return BAKED_MODELS; }

    /** Animation names by animation file id. */
    public static Map<class_2960, Set<String>> getBakedAnimations() { return BAKED_ANIMATIONS; }

    /** A .geo.json's bones, children under their parents, pivots and rotations as GeckoLib bakes them. */
    public static BakedGeoModel loadModel(class_2960 location) {
        JsonObject geometry = read(location, "model").getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> topLevel = new ArrayList<>();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject json = element.getAsJsonObject();
            GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
            GeoBone bone = new GeoBone(parent, json.get("name").getAsString());
            float[] pivot = vector(json, "pivot"), rotation = vector(json, "rotation");
            bone.updatePivot(-pivot[0], pivot[1], pivot[2]);
            bone.setRotX((float) Math.toRadians(-rotation[0]));
            bone.setRotY((float) Math.toRadians(-rotation[1]));
            bone.setRotZ((float) Math.toRadians(rotation[2]));
            bone.saveInitialSnapshot();
            bones.put(bone.getName(), bone);
            if (parent == null) topLevel.add(bone);
        }
        return new BakedGeoModel(topLevel);
    }

    /** The names of an .animation.json's animations. */
    public static Set<String> loadAnimations(class_2960 location) {
        return Set.copyOf(read(location, "animation").getAsJsonObject("animations").keySet());
    }

    private static float[] vector(JsonObject json, String key) {
        JsonArray array = json.has(key) ? json.getAsJsonArray(key) : new JsonArray();
        float[] out = new float[3];
        for (int i = 0; i < array.size(); i++) out[i] = array.get(i).getAsFloat();
        return out;
    }

    private static JsonObject read(class_2960 location, String kind) {
        String path = "assets/" + location.method_12836() + "/" + location.method_12832();
        try (InputStream in = GeckoLibCache.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException(location + ": Unable to find " + kind);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
