// Stand-in for Minecraft's BakedModel (net.minecraft.client.render.model.BakedModel), not available here.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.Nullable;

public interface class_1087 {
    /** getQuads */
    List<class_777> method_4707(@Nullable class_2680 state, @Nullable class_2350 face, class_5819 random);

    /** isSideLit */
    boolean method_24304();
}
