// Stand-in for Minecraft's PassiveEntity (net.minecraft.entity.passive.PassiveEntity), not available here.
package net.minecraft;

/** A mob with a breeding age: negative is a baby growing up. */
public abstract class class_1296 extends class_1314 {
    protected int breedingAge;

    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    public abstract class_1296 method_5613(class_3218 world, class_1296 entity);
    public int method_5618() { return breedingAge; }
    /**
     * Only stores the age; the game also updates the baby flag and calls onGrowUp when the sign
     * changes.
     */
    public void method_5614(int age) { this.breedingAge = age; }
    public void method_7217(boolean baby) { method_5614(baby ? -24000 : 0); }
    @Override public boolean method_6109() { return breedingAge < 0; }
    @Override public void method_6007() {
        super.method_6007();
        if (!method_37908().method_8608() && method_5805()) {
            if (breedingAge < 0) breedingAge++;
            else if (breedingAge > 0) breedingAge--;
        }
    }
    @Override public void method_5652(class_2487 nbt) { super.method_5652(nbt); nbt.method_10569("Age", breedingAge); }
    @Override public void method_5749(class_2487 nbt) { super.method_5749(nbt); breedingAge = nbt.method_10550("Age"); }
}
