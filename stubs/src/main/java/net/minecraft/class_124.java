// Stand-in for Minecraft's Formatting (net.minecraft.util.Formatting), not available here.
package net.minecraft;

public enum class_124 implements class_3542 {
    field_1074("BLACK", '0', 0x000000), field_1058("DARK_BLUE", '1', 0x0000AA), field_1077("DARK_GREEN", '2', 0x00AA00),
    field_1062("DARK_AQUA", '3', 0x00AAAA), field_1079("DARK_RED", '4', 0xAA0000), field_1064("DARK_PURPLE", '5', 0xAA00AA),
    field_1065("GOLD", '6', 0xFFAA00), field_1080("GRAY", '7', 0xAAAAAA), field_1063("DARK_GRAY", '8', 0x555555),
    field_1078("BLUE", '9', 0x5555FF), field_1060("GREEN", 'a', 0x55FF55), field_1075("AQUA", 'b', 0x55FFFF),
    field_1061("RED", 'c', 0xFF5555), field_1076("LIGHT_PURPLE", 'd', 0xFF55FF), field_1054("YELLOW", 'e', 0xFFFF55),
    field_1068("WHITE", 'f', 0xFFFFFF), field_1051("OBFUSCATED", 'k', null), field_1067("BOLD", 'l', null),
    field_1055("STRIKETHROUGH", 'm', null), field_1073("UNDERLINE", 'n', null), field_1056("ITALIC", 'o', null),
    field_1070("RESET", 'r', null);

    private final String name;
    private final char code;
    private final Integer colorValue;

    class_124(String name, char code, Integer colorValue) {
        this.name = name.toLowerCase(java.util.Locale.ROOT);
        this.code = code;
        this.colorValue = colorValue;
    }

    public Integer method_532() { return colorValue; }
    public String method_537() { return name; }
    public String method_15434() { return name; }
    @Override public String toString() { return "\u00a7" + code; }
}
