// Stand-in for Minecraft's PlainTextContent (net.minecraft.text.PlainTextContent), not available here.
package net.minecraft;

public interface class_8828 extends class_7417 {
    class_8828 field_46625 = new class_2585("");

    static class_8828 method_54232(String string) { return string.isEmpty() ? field_46625 : new class_2585(string); }

    record class_2585(String comp_737) implements class_8828 {
        public String asString() { return comp_737; }
    }
}
