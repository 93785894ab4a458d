// Stand-in for Minecraft's BlockSetType (net.minecraft.block.BlockSetType), not available here; vanilla sound events are not stood in (null).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_8177(String comp_1289, boolean comp_1470, boolean comp_2149, boolean comp_2150, class_8177.class_2441 comp_2151,
        class_2498 comp_1290, class_3414 comp_1291, class_3414 comp_1292, class_3414 comp_1293, class_3414 comp_1294,
        class_3414 comp_1295, class_3414 comp_1296, class_3414 comp_1297, class_3414 comp_1298) {
    private static final Map<String, class_8177> VALUES = new LinkedHashMap<>();
    public static final class_8177 field_42830 = method_49233(new class_8177("dark_oak"));
    /**
     * Minecraft's cherry set uses the cherry wood sound group; here it gets the plain wood group
     * from the one-argument constructor.
     */
    public static final class_8177 field_42827 = method_49233(new class_8177("cherry"));

    public class_8177(String name) {
        this(name, true, true, true, class_2441.field_11361, class_2498.field_11547, null, null, null, null, null, null, null, null);
    }

    public static class_8177 method_49233(class_8177 type) {
        VALUES.put(type.comp_1289(), type);
        return type;
    }

    /** net.minecraft.block.BlockSetType$ActivationRule */
    public enum class_2441 {
        field_11361,
        field_11362
    }
}
