// Stand-in for Minecraft's MapDecorationTypes (net.minecraft.item.map.MapDecorationTypes), not available here.
package net.minecraft;

/** The map decorations the mod's explorer maps mark, registered in Registries.MAP_DECORATION_TYPE. */
public class class_21 {
    /** RED_X */
    public static final class_6880<class_9428> field_110 = register("red_x", false, -1, true, false);
    /** TARGET_X */
    public static final class_6880<class_9428> field_85 = register("target_x", true, -1, false, true);

    private static class_6880<class_9428> register(String id, boolean showOnItemFrame, int mapColor, boolean explorationMapElement, boolean trackCount) {
        class_2960 key = class_2960.method_60656(id);
        return class_2378.method_47985(class_7923.field_50078, key, new class_9428(key, showOnItemFrame, mapColor, explorationMapElement, trackCount));
    }
}
