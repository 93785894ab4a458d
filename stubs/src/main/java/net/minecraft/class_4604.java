// Stand-in for Minecraft's Frustum (net.minecraft.client.render.Frustum), not available here.
package net.minecraft;

/** A view volume reduced to a sphere: a box is visible when its centre lies within the view distance of the camera. */
public class class_4604 {
    private final class_243 camera;
    private final double distance;

    public class_4604(class_243 camera, double distance) {
        this.camera = camera;
        this.distance = distance;
    }

    /** isVisible */
    public boolean method_23093(class_238 box) { return box.method_1005().method_1022(camera) <= distance; }
}
