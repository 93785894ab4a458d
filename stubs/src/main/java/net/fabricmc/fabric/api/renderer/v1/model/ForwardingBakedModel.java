// Stand-in for Fabric API's ForwardingBakedModel (net.fabricmc.fabric.api.renderer.v1.model), not available here.
package net.fabricmc.fabric.api.renderer.v1.model;

import java.util.*;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.renderer.v1.material.*;
import net.fabricmc.fabric.api.renderer.v1.render.*;
import net.fabricmc.fabric.api.util.*;
import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_1920;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_5819;
import net.minecraft.class_777;
import org.jetbrains.annotations.Nullable;

public abstract class ForwardingBakedModel implements class_1087 {
    private static final class_2350[] FACES = {class_2350.field_11033, class_2350.field_11036, class_2350.field_11043,
            class_2350.field_11035, class_2350.field_11039, class_2350.field_11034, null};
    private static final RenderMaterial STANDARD = new RenderMaterial(false, false, TriState.DEFAULT);
    protected class_1087 wrapped;

    @Override
    public List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random) {
        return wrapped.method_4707(state, face, random);
    }

    @Override
    public boolean method_24304() { return wrapped.method_24304(); }

    /**
     * Always true here; Fabric API asks the wrapped model.
     */
    public boolean isVanillaAdapter() { return true; }

    /**
     * Fabric API hands this to the wrapped model's own emitter; here that model's vanilla quads
     * are copied with the standard material.
     */
    public void emitBlockQuads(class_1920 view, class_2680 state, class_2338 pos, Supplier<class_5819> random, RenderContext context) {
        emit(state, random, context);
    }

    public void emitItemQuads(class_1799 stack, Supplier<class_5819> random, RenderContext context) {
        emit(null, random, context);
    }

    private void emit(@Nullable class_2680 state, Supplier<class_5819> random, RenderContext context) {
        for (class_2350 face : FACES) {
            for (class_777 quad : method_4707(state, face, random.get())) context.getEmitter().fromVanilla(quad, STANDARD, face).emit();
        }
    }
}
