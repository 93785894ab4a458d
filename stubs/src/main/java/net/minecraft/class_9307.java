// Stand-in for Minecraft's BannerPatternsComponent (net.minecraft.component.type.BannerPatternsComponent), not available here.
package net.minecraft;

import java.util.List;

/** Banner pattern layers of a banner or shield (layers kept as given). */
public record class_9307(List<?> comp_2428) {
    /** DEFAULT */
    public static final class_9307 field_49404 = new class_9307(List.of());
}
