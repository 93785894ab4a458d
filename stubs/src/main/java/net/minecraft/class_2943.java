// Stand-in for Minecraft's TrackedDataHandlerRegistry (net.minecraft.entity.data.TrackedDataHandlerRegistry), not available here.
package net.minecraft;

import org.joml.Vector3f;

/** The value handlers entities register tracked data with. */
public final class class_2943 {
    private class_2943() {}
    public static final class_2941<Byte> field_13319 = class_2941.method_56031();
    public static final class_2941<Integer> field_13327 = class_2941.method_56031();
    public static final class_2941<Float> field_13320 = class_2941.method_56031();
    public static final class_2941<Boolean> field_13323 = class_2941.method_56031();
    public static final class_2941<Vector3f> field_42237 = class_2941.method_56031();
}
