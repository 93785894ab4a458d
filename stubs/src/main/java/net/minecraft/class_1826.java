// Stand-in for Minecraft's SpawnEggItem (net.minecraft.item.SpawnEggItem), not available here.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;

public class class_1826 extends class_1792 {
    private static final Map<class_1299<?>, class_1826> SPAWN_EGGS = new IdentityHashMap<>();
    private final class_1299<?> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        SPAWN_EGGS.put(type, this);
    }
    /** forEntity */
    public static class_1826 method_8019(class_1299<?> type) { return SPAWN_EGGS.get(type); }

    /** useOnBlock: spawns the mob on the clicked face, initialized with spawn reason SPAWN_EGG */
    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.method_8608()) return class_1269.field_5812;
        // Always the neighbour on the clicked face; vanilla spawns inside a block with an empty
        // collision shape, and retypes a clicked spawner instead of spawning.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1297 entity = type.method_5883(world);
        if (entity == null) return class_1269.field_5811;
        entity.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, world.field_9229.method_43057() * 360f, 0f);
        if (entity instanceof class_1308 mob) mob.method_5943((class_3218) world, world.method_8404(pos), class_3730.field_16465, null);
        world.method_8649(entity);
        context.method_8041().method_57008(1, context.method_8036());
        return class_1269.field_21466;
    }
}
