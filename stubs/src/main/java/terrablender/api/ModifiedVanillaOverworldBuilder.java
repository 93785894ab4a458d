// Stand-in for TerraBlender's ModifiedVanillaOverworldBuilder (terrablender.api.ModifiedVanillaOverworldBuilder), not available here.
package terrablender.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1959;
import net.minecraft.class_5321;

/** Biome swaps applied to the vanilla overworld layout. */
public class ModifiedVanillaOverworldBuilder {
    private final Map<class_5321<class_1959>, class_5321<class_1959>> replacements = new HashMap<>();

    public void replaceBiome(class_5321<class_1959> original, class_5321<class_1959> replacement) {
        if (replacements.containsKey(original)) {
            throw new IllegalStateException("Biome " + original + " is already replaced");
        }
        replacements.put(original, replacement);
    }

    /** The biome a vanilla biome becomes (itself when not replaced). */
    public class_5321<class_1959> resolve(class_5321<class_1959> original) {
        return replacements.getOrDefault(original, original);
    }
}
