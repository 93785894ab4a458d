// Stand-in for Minecraft's BlockEntity (net.minecraft.block.entity.BlockEntity), not available here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_2586 {
    private final class_2591<?> field_11864;
    @Nullable protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected boolean field_11865;
    private class_2680 field_11866;

    /**
     * Unlike the game's BlockEntity, which throws when its type does not support the given state,
     * this stub does not check.
     */
    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.field_11864 = type;
        this.field_11867 = pos.method_10062();
        this.field_11866 = state;
    }

    @Nullable
    public class_1937 method_10997() { return field_11863; }
    public void method_31662(class_1937 world) { this.field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    public class_2680 method_11010() { return field_11866; }
    public void method_31664(class_2680 state) { this.field_11866 = state; }

    public class_2591<?> method_11017() { return field_11864; }

    /** markDirty: nothing is saved to disk here, so only the hook remains. */
    public void method_5431() { }
    public boolean method_11015() { return field_11865; }
    public void method_11012() { this.field_11865 = true; }
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) { }
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) { }

}
