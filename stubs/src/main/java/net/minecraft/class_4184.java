// Stand-in for Minecraft's Camera (net.minecraft.client.render.Camera), not available here.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 pos = class_243.field_1353;
    private final Quaternionf rotation = new Quaternionf();

    /** update: placed at the focused entity's eyes, looking its way (third person is not pulled back) */
    public void method_19321(class_1297 focused) {
        method_19322(focused.method_33571());
        method_19325(focused.method_36454(), focused.method_36455());
    }

    /** setRotation, as vanilla: yaw about -Y, then pitch about X */
    protected void method_19325(float yaw, float pitch) {
        rotation.rotationYXZ(-yaw * (float) (Math.PI / 180), pitch * (float) (Math.PI / 180), 0);
    }

    /** setPos */
    protected void method_19322(class_243 pos) { this.pos = pos; }

    /** getPos */
    public class_243 method_19326() { return pos; }

    /** getRotation */
    public Quaternionf method_23767() { return rotation; }
}
