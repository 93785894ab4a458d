// Stand-in for Minecraft's RaycastContext (net.minecraft.world.RaycastContext), not available here.
package net.minecraft;

public class class_3959 {
    private final class_243 start, end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    /**
     * Always the absent context: the constructor's entity is ignored, whereas vanilla derives the
     * context from a non-null entity.
     */
    private final class_3726 shapeContext = class_3726.method_16194();

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
    }

    public class_243 method_17750() { return start; }

    public class_243 method_17747() { return end; }

    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return shapeType == class_3960.field_17558 ? state.method_26194(world, pos, shapeContext) : state.method_26172(world, pos, shapeContext);
    }

    /** net.minecraft.world.RaycastContext$FluidHandling */
    /** In order: NONE, SOURCE_ONLY, ANY. */
    public enum class_242 {
        field_1348,
        field_1345,
        field_1347
    }

    /** net.minecraft.world.RaycastContext$ShapeType */
    /** In order: COLLIDER, OUTLINE, VISUAL. */
    public enum class_3960 {
        field_17558,
        field_17559,
        field_17560
    }
}
