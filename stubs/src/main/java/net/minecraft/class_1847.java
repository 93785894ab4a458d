// Stand-in for Minecraft's Potions (net.minecraft.potion.Potions), not available here.
package net.minecraft;

/** The vanilla potions the mod brews with, registered in Registries.POTION (effects left out). */
public class class_1847 {
    /** AWKWARD */
    public static final class_6880<class_1842> field_8999 = register("awkward", new class_1842("awkward"));
    /** NIGHT_VISION */
    public static final class_6880<class_1842> field_8968 = register("night_vision", new class_1842("night_vision"));

    private static class_6880<class_1842> register(String id, class_1842 potion) {
        return class_2378.method_47985(class_7923.field_41179, class_2960.method_60656(id), potion);
    }
}
