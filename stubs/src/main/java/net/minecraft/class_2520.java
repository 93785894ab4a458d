// Stand-in for Minecraft's NbtElement (net.minecraft.nbt.NbtElement), not available here.
package net.minecraft;

public interface class_2520 {
    byte BYTE_TYPE = 1, SHORT_TYPE = 2, INT_TYPE = 3, LONG_TYPE = 4, FLOAT_TYPE = 5, DOUBLE_TYPE = 6, STRING_TYPE = 8,
        LIST_TYPE = 9, COMPOUND_TYPE = 10, INT_ARRAY_TYPE = 11, NUMBER_TYPE = 99;

    byte method_10711();
    class_2520 method_10707();
    /**
     * Falls back to toString, which in these stubs is not always SNBT.
     */
    default String method_10714() { return toString(); }
}
