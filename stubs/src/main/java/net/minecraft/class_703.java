// Stand-in for Minecraft's Particle (net.minecraft.client.particle.Particle), not available here.
package net.minecraft;

/** A client particle: position, velocity, age, colour; ticks move it (no block collision here). */
public abstract class class_703 {
    private static long seeds;
    /** world */
    public final class_638 field_3851;
    /** prevPosX/Y/Z */
    public double field_3858, field_3838, field_3856;
    /** x, y, z */
    public double field_3874, field_3854, field_3871;
    /** velocityX/Y/Z */
    public double field_3852, field_3869, field_3850;
    /** dead */
    public boolean field_3843;
    /** collidesWithWorld */
    public boolean field_3862 = true;
    /** age, maxAge */
    public int field_3866, field_3847;
    /** gravityStrength */
    public float field_3844;
    /** red, green, blue, alpha */
    public float field_3861 = 1, field_3842 = 1, field_3859 = 1, field_3841 = 1;
    /** velocityMultiplier */
    public float field_28786 = 0.98F;
    /** random */
    public final class_5819 field_3840 = class_5819.method_43049(seeds++);

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        this.field_3847 = (int) (4.0F / (field_3840.method_43057() * 0.9F + 0.1F));
    }

    protected class_703(class_638 world, double x, double y, double z, double vx, double vy, double vz) {
        this(world, x, y, z);
        this.field_3852 = vx;
        this.field_3869 = vy;
        this.field_3850 = vz;
    }

    /** tick */
    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        method_3069(field_3852, field_3869, field_3850);
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    /** move */
    public void method_3069(double dx, double dy, double dz) {
        field_3874 += dx;
        field_3854 += dy;
        field_3871 += dz;
    }

    /** getType */
    public abstract class_3999 method_18122();

    /** getBrightness: packed light at the particle (no light engine here: full sky light) */
    protected int method_3068(float tint) { return 0xF00000; }

    /** setColor */
    public void method_3084(float red, float green, float blue) {
        field_3861 = red;
        field_3842 = green;
        field_3859 = blue;
    }

    /** markDead */
    public void method_3085() { field_3843 = true; }

    /** isAlive */
    public boolean method_3086() { return !field_3843; }

    public int brightness(float tint) { return method_3068(tint); }
}
