// Stand-in for Minecraft's FeatureSet (net.minecraft.resource.featuretoggle.FeatureSet), not available here.
package net.minecraft;

import java.util.Set;

/** A set of feature flags. */
public record class_7699(Set<class_7696> flags) {
    public static class_7699 method_45398(class_7696 flag) { return new class_7699(Set.of(flag)); }
}
