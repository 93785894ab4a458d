// Stand-in for Minecraft's EntityNavigation (net.minecraft.entity.ai.pathing.EntityNavigation), not available here.
package net.minecraft;

/** Records the mob's movement target and speed (no pathfinding); gives up after 100 ticks without arrival, as when stuck. */
public class class_1408 {
    protected final class_1308 entity;
    protected final class_1937 world;
    protected class_243 target;
    protected class_1297 targetEntity;
    protected double speed;
    protected int tickCount;
    protected boolean canSwim, canEnterOpenDoors, canPathThroughDoors = true;

    public class_1408(class_1308 entity, class_1937 world) {
        this.entity = entity;
        this.world = world;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.target = new class_243(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        this.tickCount = 0;
        return true;
    }
    public boolean method_6335(class_1297 entity, double speed) {
        method_6337(entity.method_23317(), entity.method_23318(), entity.method_23321(), speed);
        this.targetEntity = entity;
        return true;
    }
    public void method_6340() { target = null; targetEntity = null; }
    public boolean method_6357() { return target == null; }
    /** the recorded target point, its entity, and speed (host inspection) */
    public class_243 target() { return target; }
    public class_1297 targetEntity() { return targetEntity; }
    public double speed() { return speed; }
    public void method_6354(boolean canSwim) { this.canSwim = canSwim; }
    /** tick: follows a moving target entity; arrival within one block or 100 ticks end the move. */
    public void method_6360() {
        if (target == null) return;
        tickCount++;
        if (targetEntity != null) target = targetEntity.method_19538();
        if (entity.method_19538().method_1025(target) < 1.0 || tickCount >= 100) method_6340();
    }
}
