// Stand-in for Minecraft's AxeItem (net.minecraft.item.AxeItem), not available here.
package net.minecraft;

import net.fabricmc.fabric.api.registry.StrippableBlockRegistry;

public class class_1743 extends class_1766 {
    public class_1743(class_1832 material, class_1792.class_1793 settings) { super(material, class_3481.field_33713, settings); }

    /** useOnBlock: strips a strippable block (Fabric's StrippableBlockRegistry), keeping its axis; costs 1 durability */
    @Override public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2680 state = world.method_8320(context.method_8037());
        // Only stripping here; vanilla's axe also scrapes oxidation and wax, plays a sound and
        // emits a game event.
        class_2248 stripped = StrippableBlockRegistry.getStrippedBlock(state.method_26204());
        if (stripped == null) return class_1269.field_5811;
        class_2680 result = stripped.method_9564().method_11657(class_2465.field_11459, state.method_11654(class_2465.field_11459));
        world.method_8652(context.method_8037(), result, 11);
        if (context.method_8036() != null) context.method_8041().method_7970(1, context.method_8036(), class_1304.field_6173);
        return class_1269.method_29236(world.method_8608());
    }
}
