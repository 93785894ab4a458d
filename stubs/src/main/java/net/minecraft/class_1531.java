// Stand-in for Minecraft's ArmorStandEntity (net.minecraft.entity.decoration.ArmorStandEntity), not available here.
package net.minecraft;

/** An armour stand: a living entity that holds equipment; markers cannot be hit. */
public class class_1531 extends class_1309 {
    private boolean marker;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) { super(type, world); }
    public boolean method_6912() { return marker; }
    @Override public boolean method_5863() { return !marker && super.method_5863(); }
    @Override public void method_6007() {}
}
