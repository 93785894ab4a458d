// Stand-in for Minecraft's BlockItem (net.minecraft.item.BlockItem), not available here.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        field_8003.putIfAbsent(block, this);
    }
    /** getBlock */
    public class_2248 method_7711() { return block; }
    /** getTranslationKey: the block's */
    @Override public String method_7876() { return block.method_9539(); }

    /** useOnBlock: places the block */
    @Override public class_1269 method_7884(class_1838 context) {
        class_1269 result = method_7712(new class_1750(context));
        return result.method_23665() ? result : super.method_7884(context);
    }
    /** place: the block's placement state at the context's position, if that cell can be replaced */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_45474()) return class_1269.field_5814;
        class_2680 state = block.method_9605(context);
        if (state == null || !world.method_8652(pos, state, 11)) return class_1269.field_5814;
        class_1799 stack = context.method_8041();
        block.method_9567(world, pos, state, context.method_8036(), stack);
        stack.method_57008(1, context.method_8036());
        return class_1269.method_29236(world.method_8608());
    }
}
