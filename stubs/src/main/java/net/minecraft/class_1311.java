// Stand-in for Minecraft's SpawnGroup (net.minecraft.entity.SpawnGroup), not available here.
package net.minecraft;

/** Spawn categories with their caps and peacefulness. */
public enum class_1311 {
    field_6302, field_6294, field_6303, field_30092, field_6300, field_24460, field_17715
}
