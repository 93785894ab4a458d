// Stand-in for Minecraft's AnimalEntity (net.minecraft.entity.passive.AnimalEntity), not available here.
package net.minecraft;

/** A breedable animal: feeding its breeding item puts it in love; two in love make a child. */
public abstract class class_1429 extends class_1296 {
    protected int loveTicks;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

    public abstract boolean method_6481(class_1799 stack);
    public boolean method_6479() { return loveTicks > 0; }
    /**
     * The player argument is ignored here, while the game records that player's UUID as the cause
     * of love mode.
     */
    public void method_6480(class_1657 player) { loveTicks = 600; method_37908().method_8421(this, (byte) 18); }
    public boolean method_6482() { return loveTicks <= 0; }
    public void method_6477() { loveTicks = 0; }
    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }
    /** breed: spawns the child, both parents rest 6000 ticks. */
    public void method_24650(class_3218 world, class_1429 other) {
        class_1296 child = method_5613(world, other);
        if (child == null) return;
        child.method_7217(true);
        child.method_5808(method_23317(), method_23318(), method_23321(), 0.0f, 0.0f);
        method_5614(6000);
        other.method_5614(6000);
        method_6477();
        other.method_6477();
        // The game's breed also awards stats and drops experience orbs, but here only the child
        // spawns.
        world.method_8649(child);
    }
    @Override public void method_6007() {
        super.method_6007();
        if (method_5618() != 0) loveTicks = 0;
        if (loveTicks > 0) loveTicks--;
    }
    /** interactMob: feeding the breeding item (one is used unless creative). */
    @Override protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6481(stack)) {
            int age = method_5618();
            if (!method_37908().method_8608() && age == 0 && method_6482()) {
                stack.method_57008(1, player);
                method_6480(player);
                return class_1269.field_5812;
            }
            if (method_6109()) {
                stack.method_57008(1, player);
                method_5614(Math.min(0, age + (-age / 10)));
                return class_1269.field_5812;
            }
        }
        return super.method_5992(player, hand);
    }
    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("InLove", loveTicks); }
    @Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); loveTicks = nbt.method_10550("InLove"); }
}
