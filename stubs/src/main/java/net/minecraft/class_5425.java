// Stand-in for Minecraft's ServerWorldAccess (net.minecraft.world.ServerWorldAccess), not available here.
package net.minecraft;

public interface class_5425 extends class_1936 {
    class_3218 method_8410();
    default void method_30771(class_1297 entity) { method_8649(entity); }
}
