// Stand-in for Fabric API's ConventionalItemTags (net.fabricmc.fabric.api.tag.convention.v2), not available here.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.*;

/** The "c" namespace item tags the mod uses. */
public final class ConventionalItemTags {
    public static final class_6862<class_1792> ORES = of("ores");
    public static final class_6862<class_1792> STORAGE_BLOCKS = of("storage_blocks");
    public static final class_6862<class_1792> GEMS = of("gems");
    public static final class_6862<class_1792> INGOTS = of("ingots");
    public static final class_6862<class_1792> NUGGETS = of("nuggets");

    private ConventionalItemTags() {}

    private static class_6862<class_1792> of(String path) { return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("c", path)); }
}
