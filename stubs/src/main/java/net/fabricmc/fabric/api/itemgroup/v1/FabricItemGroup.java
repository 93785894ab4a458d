// Stand-in for Fabric API's FabricItemGroup (net.fabricmc.fabric.api.itemgroup.v1), not available here.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() { }

    /** A builder for a tab the caller registers in Registries.ITEM_GROUP. */
    public static class_1761.class_7913 builder() { return new class_1761.class_7913(); }
}
