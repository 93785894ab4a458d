// Stand-in for Minecraft's NbtIntArray (net.minecraft.nbt.NbtIntArray), not available here.
package net.minecraft;

import java.util.Arrays;

public class class_2495 implements class_2520 {
    private final int[] value;

    public class_2495(int[] value) { this.value = value; }

    public int[] method_10588() { return value; }
    public byte method_10711() { return INT_ARRAY_TYPE; }
    public class_2520 method_10707() { return new class_2495(value.clone()); }
    @Override public boolean equals(Object o) { return o instanceof class_2495 a && Arrays.equals(a.value, value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }
    /**
     * Prints [I;[1, 2, 3]], with inner brackets and spaces that the SNBT form [I;1,2,3] lacks.
     */
    @Override public String toString() { return "[I;" + Arrays.toString(value) + "]"; }
}
