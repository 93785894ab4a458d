// Stand-in for Minecraft's FlowerPotBlock (net.minecraft.block.FlowerPotBlock), not available here.
package net.minecraft;

import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;

public class class_2362 extends class_2248 {
    private static final Map<class_2248, class_2248> field_11103 = new HashMap<>();
    private final class_2248 content;

    public class_2362(class_2248 content, class_4970.class_2251 settings) {
        super(settings);
        this.content = content;
        field_11103.put(content, this);
    }

    @Override public MapCodec<? extends class_2362> method_53969() { return MapCodec.unit(this); }

    public class_2248 method_16231() { return content; }

    /** The potted block for a plant, or null. */
    public static class_2248 pottedOf(class_2248 plant) { return field_11103.get(plant); }
}
