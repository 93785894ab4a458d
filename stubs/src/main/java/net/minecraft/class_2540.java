// Stand-in for Minecraft's PacketByteBuf (net.minecraft.network.PacketByteBuf), not available here.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;

/** A byte buffer over a parent buffer (shares its bytes). */
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf parent) { super(parent); }
}
