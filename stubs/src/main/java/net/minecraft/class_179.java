// Stand-in for Minecraft's Criterion (net.minecraft.advancement.criterion.Criterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;

/** An advancement trigger type, registered in {@code class_7923.field_47496}. */
public interface class_179<T extends class_4558.class_8788> {
    /** getConditionsCodec */
    Codec<T> method_54937();

    /** create */
    default class_175<T> method_53699(T conditions) { return new class_175<>(this, conditions); }
}
