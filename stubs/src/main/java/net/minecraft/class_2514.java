// Stand-in for Minecraft's AbstractNbtNumber (net.minecraft.nbt.AbstractNbtNumber), here one class for all number tags.
package net.minecraft;

/** A number tag (byte, short, int, long, float or double by its type id). */
public class class_2514 implements class_2520 {
    private final byte type;
    private final Number value;

    public class_2514(byte type, Number value) {
        this.type = type;
        this.value = value;
    }

    public byte method_10711() { return type; }
    public class_2520 method_10707() { return this; }
    public Number method_10702() { return value; }
    @Override public boolean equals(Object o) { return o instanceof class_2514 n && n.type == type && n.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    @Override public String toString() { return String.valueOf(value); }
}
