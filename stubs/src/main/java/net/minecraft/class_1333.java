// Stand-in for Minecraft's LookControl (net.minecraft.entity.ai.control.LookControl), not available here.
package net.minecraft;

/** Turns the mob's head (and pitch) toward a looked-at point on tick. */
public class class_1333 {
    protected final class_1308 entity;
    protected double x, y, z;
    protected int lookAtTimer;

    public class_1333(class_1308 entity) { this.entity = entity; }

    /**
     * Both turn limits are ignored here; Minecraft caps each tick's head turn by them, whereas
     * this stub's tick snaps straight to the point.
     */
    public void method_6226(class_1297 target, float maxYawChange, float maxPitchChange) {
        method_20248(target.method_23317(), target instanceof class_1309 ? target.method_23320() : target.method_23318() + target.method_17682() / 2, target.method_23321());
    }
    public void method_20248(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        this.lookAtTimer = 2;
    }
    public void method_6231() {
        if (lookAtTimer <= 0) return;
        lookAtTimer--;
        double dx = x - entity.method_23317(), dy = y - entity.method_23320(), dz = z - entity.method_23321();
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        if (Math.abs(dx) > 1.0e-5 || Math.abs(dz) > 1.0e-5) entity.field_6241 = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        if (horizontal > 1.0e-5 || Math.abs(dy) > 1.0e-5) entity.method_36457((float) -Math.toDegrees(Math.atan2(dy, horizontal)));
    }
}
