// Stand-in for Minecraft's RecipeCategory (net.minecraft.recipe.book.RecipeCategory), not available here.
package net.minecraft;

public enum class_7800 {
    /** BUILDING_BLOCKS */ field_40634("building_blocks"),
    /** DECORATIONS */ field_40635("decorations"),
    /** REDSTONE */ field_40636("redstone"),
    /** TRANSPORTATION */ field_40637("transportation"),
    /** TOOLS */ field_40638("tools"),
    /** COMBAT */ field_40639("combat"),
    /** FOOD */ field_40640("food"),
    /** BREWING */ field_40641("brewing"),
    /** MISC */ field_40642("misc");

    private final String name;

    class_7800(String name) { this.name = name; }

    /** getName */
    public String method_46203() { return name; }
}
