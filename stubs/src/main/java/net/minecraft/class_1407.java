// Stand-in for Minecraft's BirdNavigation (net.minecraft.entity.ai.pathing.BirdNavigation), not available here.
package net.minecraft;

/** Navigation of flying mobs. */
public class class_1407 extends class_1408 {
    public class_1407(class_1308 entity, class_1937 world) { super(entity, world); }
    public void method_6331(boolean canEnterOpenDoors) { this.canEnterOpenDoors = canEnterOpenDoors; }
    public void method_6332(boolean canPathThroughDoors) { this.canPathThroughDoors = canPathThroughDoors; }
}
