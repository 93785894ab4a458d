// Stand-in for Minecraft's DrawContext (net.minecraft.client.gui.DrawContext), not available here.
package net.minecraft;

import java.util.*;

/** Nothing is drawn: every call is kept in {@link #drawn}, with the pose and shader colour in force. */
public class class_332 {
    /** One recorded draw call: its kind ("texture", "fill", "gradient", "text", "item", "tooltip", "entity"), arguments, pose, shader colour. */
    public record Op(String kind, List<Object> args, org.joml.Matrix4f pose, float[] color) {}

    public final List<Op> drawn = new ArrayList<>();
    public final Deque<int[]> scissors = new ArrayDeque<>();
    public final float[] shaderColor = {1, 1, 1, 1};
    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers;

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.client = client;
        this.vertexConsumers = vertexConsumers;
    }

    public void record(String kind, Object... args) {
        drawn.add(new Op(kind, java.util.Arrays.asList(args), new org.joml.Matrix4f(matrices.method_23760().method_23761()), shaderColor.clone()));
    }

    /** drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int texW, int texH) {
        method_25293(texture, x, y, width, height, u, v, width, height, texW, texH);
    }

    /** drawTexture(texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight) */
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionW, int regionH, int texW, int texH) {
        record("texture", texture, x, y, width, height, u, v, regionW, regionH, texW, texH);
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) { record("fill", x1, y1, x2, y2, color); }

    /** fillGradient */
    public void method_25296(int x1, int y1, int x2, int y2, int top, int bottom) { record("gradient", x1, y1, x2, y2, top, bottom); }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) { scissors.push(new int[] {x1, y1, x2, y2}); }

    /** disableScissor */
    public void method_44380() {
        if (scissors.isEmpty()) throw new IllegalStateException("Scissor stack underflow");
        scissors.pop();
    }

    /** getScaledWindowWidth */
    public int method_51421() { return client.scaledWidth; }

    /** getScaledWindowHeight */
    public int method_51443() { return client.scaledHeight; }

    /** setShaderColor */
    public void method_51422(float r, float g, float b, float a) {
        shaderColor[0] = r; shaderColor[1] = g; shaderColor[2] = b; shaderColor[3] = a;
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) { record("item", stack, x, y); }

    /** drawText(OrderedText); returns the end x */
    public int method_51430(class_327 renderer, class_5481 text, int x, int y, int color, boolean shadow) {
        record("text", text, x, y, color, shadow);
        return x + renderer.method_30880(text);
    }

    /** drawText(Text); returns the end x */
    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        record("text", text, x, y, color, shadow);
        return x + renderer.method_27525(text);
    }

    /** drawTooltip */
    public void method_51434(class_327 renderer, List<class_2561> lines, int x, int y) { record("tooltip", lines, x, y); }

    /** getMatrices */
    public class_4587 method_51448() { return matrices; }

    /** getVertexConsumers */
    public class_4597.class_4598 method_51450() { return vertexConsumers; }

    /** draw */
    public void method_51452() { vertexConsumers.method_22993(); }
}
