// Stand-in for TerraBlender's SurfaceRuleManager (terrablender.api.SurfaceRuleManager), not available here.
package terrablender.api;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_6686;

/** Surface rules added per category and mod namespace. */
public final class SurfaceRuleManager {
    private static final Map<RuleCategory, Map<String, class_6686.class_6708>> RULES = new EnumMap<>(RuleCategory.class);

    private SurfaceRuleManager() {
    }

    public static void addSurfaceRules(RuleCategory category, String namespace, class_6686.class_6708 rules) {
        RULES.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(namespace, rules);
    }

    /** The rules added for a category, by namespace. */
    public static Map<String, class_6686.class_6708> getSurfaceRules(RuleCategory category) {
        return Map.copyOf(RULES.getOrDefault(category, Map.of()));
    }

    public enum RuleCategory {
        OVERWORLD, NETHER
    }
}
