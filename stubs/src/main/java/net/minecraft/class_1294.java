// Stand-in for Minecraft's StatusEffects (net.minecraft.entity.effect.StatusEffects), not available here.
package net.minecraft;

/** The vanilla effects the mod uses, registered in Registries.STATUS_EFFECT. */
public final class class_1294 {
    private class_1294() {}
    public static final class_6880<class_1291> field_5909 = register("slowness", new class_1291(false, 0x8BAFE0)
            .method_5566(class_5134.field_23719, class_2960.method_60656("effect.slowness"), -0.15, class_1322.class_1323.field_6331));
    public static final class_6880<class_1291> field_5911 = register("weakness", new class_1291(false, 0x484D48)
            .method_5566(class_5134.field_23721, class_2960.method_60656("effect.weakness"), -4.0, class_1322.class_1323.field_6328));
    /**
     * No attribute modifier here; the game's mining fatigue also lowers attack speed by 10 percent
     * per level.
     */
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", new class_1291(false, 0x4A4217));
    public static final class_6880<class_1291> field_5907 = register("resistance", new class_1291(true, 0x9146F0));
    public static final class_6880<class_1291> field_5906 = register("slow_falling", new class_1291(true, 0xF3CFB9));
    public static final class_6880<class_1291> field_5912 = register("glowing", new class_1291(false, 0x94A061));
    public static final class_6880<class_1291> field_5919 = register("blindness", new class_1291(false, 0x1F1F23));
    /** WITHER: 1 damage every 40 >> amplifier ticks */
    public static final class_6880<class_1291> field_5920 = register("wither", new class_1291(false, 0x736156) {
        @Override public boolean method_5552(int duration, int amplifier) {
            int i = 40 >> amplifier;
            return i <= 0 || duration % i == 0;
        }
        @Override public boolean method_5572(class_1309 entity, int amplifier) {
            entity.method_5643(entity.method_48923().method_48831(), 1.0f);
            return true;
        }
    });
    public static final class_6880<class_1291> field_38092 = register("darkness", new class_1291(false, 0x292721));

    private static class_6880<class_1291> register(String id, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60656(id), effect);
    }
}
