// Stand-in for Minecraft's TrackedDataHandler (net.minecraft.entity.data.TrackedDataHandler), not available here.
package net.minecraft;

/** Describes how a tracked value is handled; values are held as they are (no network here). */
public interface class_2941<T> {
    default class_2940<T> method_12717(int id) { return new class_2940<>(id, this); }
    static <T> class_2941<T> method_56031() { return new class_2941<T>() {}; }
}
