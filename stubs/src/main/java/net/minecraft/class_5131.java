// Stand-in for Minecraft's AttributeContainer (net.minecraft.entity.attribute.AttributeContainer), not available here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An entity's attribute instances, created on demand from its type's default container. */
public class class_5131 {
    private final class_5132 fallback;
    private final Map<class_6880<class_1320>, class_1324> custom = new HashMap<>();

    public class_5131(class_5132 fallback) { this.fallback = fallback; }

    /** getCustomInstance: null when the type has no such attribute. */
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        return custom.computeIfAbsent(attribute, a -> fallback.method_27310(a) ? new class_1324(a, fallback.method_26864(a)) : null);
    }
    /** getValue: the instance's value, or the attribute's default when the type lacks it. */
    public double method_45327(class_6880<class_1320> attribute) {
        class_1324 i = method_45329(attribute);
        return i != null ? i.method_6194() : attribute.comp_349().method_6169();
    }
}
