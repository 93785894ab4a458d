// Stand-in for Minecraft's InventoryScreen (net.minecraft.client.gui.screen.ingame.InventoryScreen), not available here.
package net.minecraft;

import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class class_490 {
    /** drawEntity: records the entity with its placement on the draw context */
    public static void method_48472(class_332 context, float x, float y, float size, Vector3f translation,
                                    Quaternionf rotation, @Nullable Quaternionf cameraRotation, class_1309 entity) {
        context.record("entity", entity, x, y, size, translation, rotation);
    }
}
