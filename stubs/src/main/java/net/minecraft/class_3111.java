// Stand-in for Minecraft's DefaultFeatureConfig (net.minecraft.world.gen.feature.DefaultFeatureConfig), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_3111 implements class_3037 {
    /** INSTANCE */
    public static final class_3111 field_24894 = new class_3111();
    /** CODEC */
    public static final Codec<class_3111> field_24893 = Codec.unit(field_24894);
}
