// Stand-in for Minecraft's PersistentState (net.minecraft.world.PersistentState), not available here.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;
import org.jetbrains.annotations.Nullable;

public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);

    /** markDirty: nothing is saved to disk here; the flag is only kept. */
    public void method_80() { dirty = true; }

    /** net.minecraft.world.PersistentState$Type */
    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, @Nullable class_4284 type) { }
}
