// Stand-in for Minecraft's PacketCodecs (net.minecraft.network.codec.PacketCodecs), not available here.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import org.joml.Vector3f;

public class class_9135 {
    public static final class_9139<ByteBuf, Boolean> field_48547 = class_9139.method_56437(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Byte> field_48548 = class_9139.method_56437((buf, b) -> buf.writeByte(b), ByteBuf::readByte);
    public static final class_9139<ByteBuf, Integer> field_48550 = class_9139.method_56437(class_9135::writeVarInt, class_9135::readVarInt);
    public static final class_9139<ByteBuf, Float> field_48552 = class_9139.method_56437(ByteBuf::writeFloat, ByteBuf::readFloat);
    /**
     * No length limit here; Minecraft's string codec rejects strings over 32767 characters on both
     * write and read.
     */
    public static final class_9139<ByteBuf, String> field_48554 = class_9139.method_56437((buf, s) -> {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> {
        int length = readVarInt(buf);
        String s = buf.toString(buf.readerIndex(), length, StandardCharsets.UTF_8);
        buf.skipBytes(length);
        return s;
    });
    public static final class_9139<ByteBuf, Vector3f> field_48558 = class_9139.method_56437((buf, v) -> {
        buf.writeFloat(v.x);
        buf.writeFloat(v.y);
        buf.writeFloat(v.z);
    }, buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()));

    public static <B extends ByteBuf, V> class_9139.class_9140<B, V, List<V>> method_56363() {
        return codec -> class_9139.method_56437((buf, list) -> {
            writeVarInt(buf, list.size());
            for (V v : list) codec.method_56425(buf, v);
        }, buf -> {
            int size = readVarInt(buf);
            // The list is presized to the full sent count, where Minecraft caps the starting
            // capacity at 65536.
            List<V> list = new ArrayList<>(size);
            for (int i = 0; i < size; i++) list.add(codec.method_56422(buf));
            return list;
        });
    }
    public static <B extends ByteBuf, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
        return class_9139.method_56437((buf, value) -> {
            buf.writeBoolean(value.isPresent());
            value.ifPresent(v -> codec.method_56425(buf, v));
        }, buf -> buf.readBoolean() ? Optional.of(codec.method_56422(buf)) : Optional.empty());
    }

    static void writeVarInt(ByteBuf buf, int value) {
        while ((value & -128) != 0) {
            buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        buf.writeByte(value);
    }
    static int readVarInt(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new RuntimeException("VarInt too big");
            byte b = buf.readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) return value;
        }
    }
}
