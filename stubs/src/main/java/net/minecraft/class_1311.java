// Stand-in for Minecraft's SpawnGroup (net.minecraft.entity.SpawnGroup), not available here.
package net.minecraft;

/** Spawn categories with their caps and peacefulness. */
public enum class_1311 implements class_3542 {
    field_6302("monster"), field_6294("creature"), field_6303("ambient"), field_30092("axolotls"), field_6300("water_creature"),
    field_24460("water_ambient"), field_17715("misc");
    private final String name;

    class_1311(String name) { this.name = name; }

    @Override public String method_15434() { return name; }
}
