// Stand-in for Fabric API's ConventionalBlockTags (net.fabricmc.fabric.api.tag.convention.v2), not available here.
package net.fabricmc.fabric.api.tag.convention.v2;

import net.minecraft.*;

/** The "c" namespace block tags the mod uses. */
public final class ConventionalBlockTags {
    public static final class_6862<class_2248> ORES = of("ores");
    public static final class_6862<class_2248> STORAGE_BLOCKS = of("storage_blocks");
    public static final class_6862<class_2248> GLASS_BLOCKS = of("glass_blocks");
    public static final class_6862<class_2248> GLASS_PANES = of("glass_panes");

    private ConventionalBlockTags() {}

    private static class_6862<class_2248> of(String path) { return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("c", path)); }
}
