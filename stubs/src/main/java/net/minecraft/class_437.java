// Stand-in for Minecraft's Screen (net.minecraft.client.gui.screen.Screen), not available here.
package net.minecraft;

public abstract class class_437 {
    /** title */
    protected final class_2561 field_22785;
    /** client */
    protected class_310 field_22787;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** getTitle */
    public class_2561 method_25440() { return field_22785; }

    /** init(client, width, height): called by setScreen */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    /** init */
    protected void method_25426() {}

    /** tick */
    public void method_25393() {}

    /** removed: the screen was replaced */
    public void method_25432() {}

    /** close */
    public void method_25419() { field_22787.method_1507(null); }

    /** shouldPause */
    public boolean method_25421() { return true; }

    /** shouldCloseOnEsc */
    public boolean method_25422() { return true; }

    /** render */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws only the background because the stub keeps no child widgets; vanilla also renders
        // the screen's drawables, and its mouse handlers pass input to children where these just
        // return false.
        method_25420(context, mouseX, mouseY, delta);
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    /** keyPressed: Escape closes */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    /** mouseClicked */
    public boolean method_25402(double mouseX, double mouseY, int button) { return false; }

    /** mouseScrolled */
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { return false; }
}
