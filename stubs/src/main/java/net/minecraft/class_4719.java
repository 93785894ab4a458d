// Stand-in for Minecraft's WoodType (net.minecraft.block.WoodType), not available here; vanilla sound events are not stood in (null).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public record class_4719(String comp_1299, class_8177 comp_1300, class_2498 comp_1301, class_2498 comp_1302, class_3414 comp_1303, class_3414 comp_1304) {
    private static final Map<String, class_4719> VALUES = new LinkedHashMap<>();
    public static final class_4719 field_22184 = method_24027(new class_4719("dark_oak", class_8177.field_42830));
    public static final class_4719 field_42837 = method_24027(new class_4719("cherry", class_8177.field_42827));

    public class_4719(String name, class_8177 setType) {
        // Both sound groups are equal here; Minecraft's two-argument constructor gives hanging
        // signs their own.
        this(name, setType, class_2498.field_11547, class_2498.field_11547, null, null);
    }

    public static class_4719 method_24027(class_4719 type) {
        VALUES.put(type.comp_1299(), type);
        return type;
    }
}
