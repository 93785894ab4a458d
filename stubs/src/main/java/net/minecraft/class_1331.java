// Stand-in for Minecraft's FlightMoveControl (net.minecraft.entity.ai.control.FlightMoveControl), not available here.
package net.minecraft;

/** The move control of flying mobs. */
public class class_1331 extends class_1335 {
    private final int maxPitchChange;
    private final boolean noGravity;

    public class_1331(class_1308 entity, int maxPitchChange, boolean noGravity) {
        super(entity);
        this.maxPitchChange = maxPitchChange;
        this.noGravity = noGravity;
    }
}
