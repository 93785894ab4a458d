// Stand-in for Minecraft's ParticleTypes (net.minecraft.particle.ParticleTypes), not available here.
package net.minecraft;

public class class_2398 {
    /**
     * Only these types are registered here, a small share of Minecraft's particle list.
     */
    public static final class_2396<class_2388> field_11217 = class_2378.method_10226(class_7923.field_41180, "block", new class_2396<class_2388>(false) { });
    public static final class_2400 field_11205 = simple("enchanted_hit");
    public static final class_2400 field_11207 = simple("end_rod");
    public static final class_2400 field_11221 = simple("explosion_emitter", true);
    public static final class_2400 field_11233 = simple("cloud");
    public static final class_2400 field_11236 = simple("explosion", true);
    public static final class_2400 field_11237 = simple("poof");
    public static final class_2400 field_11251 = simple("smoke");
    public static final class_2400 field_17430 = simple("campfire_cosy_smoke", true);
    public static final class_2400 field_17909 = simple("flash");
    public static final class_2400 field_22247 = simple("white_ash");
    public static final class_2400 field_27783 = simple("glow");
    public static final class_2400 field_28479 = simple("falling_spore_blossom");
    public static final class_2400 field_29644 = simple("electric_spark");

    private static class_2400 simple(String name) { return simple(name, false); }
    private static class_2400 simple(String name, boolean alwaysShow) {
        return class_2378.method_10226(class_7923.field_41180, name, new class_2400(alwaysShow));
    }
}
