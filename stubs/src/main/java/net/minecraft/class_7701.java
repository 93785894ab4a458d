// Stand-in for Minecraft's FeatureFlags (net.minecraft.resource.featuretoggle.FeatureFlags), not available here.
package net.minecraft;

public class class_7701 {
    public static final class_7696 field_40177 = new class_7696(class_2960.method_60656("vanilla"));
}
