// Stand-in for Minecraft's DecoratedPotPatterns (net.minecraft.block.DecoratedPotPatterns), not available here; no vanilla sherd items here.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_8173 {
    private static final Map<class_1792, class_5321<class_9766>> field_42856 = new HashMap<>();

    @Nullable
    public static class_5321<class_9766> method_49206(class_1792 sherd) { return field_42856.get(sherd); }
}
