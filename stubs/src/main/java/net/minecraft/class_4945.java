// Stand-in for Minecraft's TextureKey (net.minecraft.data.client.TextureKey), not available here.
package net.minecraft;

/** A texture slot of a model; a slot left empty takes its parent slot's texture. */
public final class class_4945 {
    /** ALL */ public static final class_4945 field_23010 = new class_4945("all", null);
    /** TEXTURE */ public static final class_4945 field_23011 = new class_4945("texture", field_23010);
    /** PARTICLE */ public static final class_4945 field_23012 = new class_4945("particle", field_23011);
    /** END */ public static final class_4945 field_23013 = new class_4945("end", field_23010);
    /** BOTTOM */ public static final class_4945 field_23014 = new class_4945("bottom", field_23013);
    /** TOP */ public static final class_4945 field_23015 = new class_4945("top", field_23013);
    /** FRONT */ public static final class_4945 field_23016 = new class_4945("front", field_23010);
    /** BACK */ public static final class_4945 field_23017 = new class_4945("back", field_23010);
    /** SIDE */ public static final class_4945 field_23018 = new class_4945("side", field_23010);
    /** NORTH */ public static final class_4945 field_23019 = new class_4945("north", field_23018);
    /** SOUTH */ public static final class_4945 field_23020 = new class_4945("south", field_23018);
    /** EAST */ public static final class_4945 field_23021 = new class_4945("east", field_23018);
    /** WEST */ public static final class_4945 field_23022 = new class_4945("west", field_23018);
    /** UP */ public static final class_4945 field_23023 = new class_4945("up", null);
    /** DOWN */ public static final class_4945 field_23024 = new class_4945("down", null);
    /** CROSS */ public static final class_4945 field_23025 = new class_4945("cross", null);
    /** PLANT */ public static final class_4945 field_23026 = new class_4945("plant", null);
    /** WALL */ public static final class_4945 field_23027 = new class_4945("wall", field_23010);
    /** WOOL */ public static final class_4945 field_23029 = new class_4945("wool", null);
    /** LANTERN */ public static final class_4945 field_23039 = new class_4945("lantern", null);
    /** LAYER0 */ public static final class_4945 field_23006 = new class_4945("layer0", null);
    /** LAYER1 */ public static final class_4945 field_42089 = new class_4945("layer1", null);

    private final String name;
    private final class_4945 parent;

    private class_4945(String name, class_4945 parent) {
        this.name = name;
        this.parent = parent;
    }

    /** of */
    public static class_4945 method_27043(String name) { return new class_4945(name, null); }

    /** getName */
    public String method_25912() { return name; }

    /** getParent */
    public class_4945 method_25914() { return parent; }

    @Override public String toString() { return "#" + name; }
}
