// Stand-in for Minecraft's NbtString (net.minecraft.nbt.NbtString), not available here.
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    public byte method_10711() { return STRING_TYPE; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return value; }
    @Override public String toString() { return '"' + value + '"'; }
}
