// Stand-in for Minecraft's Codecs (net.minecraft.util.dynamic.Codecs), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_5699 {
    public static final Codec<Integer> field_33441 = Codec.intRange(0, Integer.MAX_VALUE);
}
