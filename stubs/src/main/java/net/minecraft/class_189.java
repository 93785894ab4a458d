// Stand-in for Minecraft's AdvancementFrame (net.minecraft.advancement.AdvancementFrame), not available here.
package net.minecraft;

public enum class_189 {
    /** TASK */
    field_1254("task"),
    /** CHALLENGE */
    field_1250("challenge"),
    /** GOAL */
    field_1249("goal");

    public final String id;

    class_189(String id) { this.id = id; }
}
