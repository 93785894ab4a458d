// Stand-in for Minecraft's Registerable (net.minecraft.registry.Registerable), not available here.
package net.minecraft;

/** The context a datagen bootstrap registers into. */
public interface class_7891<T> {
    class_6880.class_6883<T> method_46838(class_5321<T> key, T value);
    <S> class_7871<S> method_46799(class_5321<? extends class_2378<? extends S>> registryRef);
}
