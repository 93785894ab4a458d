// Stand-in for Minecraft's MoveControl (net.minecraft.entity.ai.control.MoveControl), not available here.
package net.minecraft;

/** Records where the mob wants to move and how fast (no movement engine). */
public class class_1335 {
    protected final class_1308 entity;
    protected double targetX, targetY, targetZ, speed;
    protected boolean moving;

    public class_1335(class_1308 entity) { this.entity = entity; }

    public void method_6239(double x, double y, double z, double speed) {
        this.targetX = x; this.targetY = y; this.targetZ = z; this.speed = speed;
        this.moving = true;
    }
    public void method_6240() {}
    /** the recorded move target, or null before any (host inspection) */
    public class_243 target() { return moving ? new class_243(targetX, targetY, targetZ) : null; }
}
