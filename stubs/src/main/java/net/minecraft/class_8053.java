// Stand-in for Minecraft's ArmorTrim (net.minecraft.item.trim.ArmorTrim), not available here.
package net.minecraft;

/** The TRIM component: a material and a pattern. */
public final class class_8053 {
    private final class_6880<class_8054> material;
    private final class_6880<class_8056> pattern;

    public class_8053(class_6880<class_8054> material, class_6880<class_8056> pattern) {
        this.material = material;
        this.pattern = pattern;
    }
    /** getMaterial */
    public class_6880<class_8054> method_48431() { return material; }
    @Override public boolean equals(Object o) { return o instanceof class_8053 t && t.material.equals(material) && t.pattern.equals(pattern); }
    @Override public int hashCode() { return 31 * material.hashCode() + pattern.hashCode(); }
}
