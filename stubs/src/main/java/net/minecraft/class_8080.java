// Stand-in for Minecraft's LimbAnimator (net.minecraft.entity.LimbAnimator), not available here.
package net.minecraft;

/** Limb swing state for walking animations. */
public class class_8080 {
    private float prevSpeed, speed, pos;

    public void method_48567(float speed) { this.speed = speed; }
    public float method_48570(float tickDelta) { return prevSpeed + (speed - prevSpeed) * tickDelta; }
    public float method_48572(float tickDelta) { return pos - speed * (1.0f - tickDelta); }
}
