// Stand-in for Minecraft's ComponentType (net.minecraft.component.ComponentType), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;

public interface class_9331<T> {
    /** getCodec (null: not persisted) */
    Codec<T> method_57875();
    /** getPacketCodec */
    class_9139<? super class_9129, T> method_58912();

    /** builder */
    static <T> class_9332<T> method_57873() { return new class_9332<>(); }

    /** net.minecraft.component.ComponentType$Builder */
    class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_9129, T> packetCodec;

        /** codec */
        public class_9332<T> method_57881(Codec<T> codec) { this.codec = codec; return this; }
        /** packetCodec */
        public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) { this.packetCodec = packetCodec; return this; }
        /** build */
        public class_9331<T> method_57880() {
            Codec<T> c = codec;
            // A missing packet codec stays null here; the real builder derives one from the codec
            // and throws when that is missing too.
            class_9139<? super class_9129, T> p = packetCodec;
            return new class_9331<>() {
                public Codec<T> method_57875() { return c; }
                public class_9139<? super class_9129, T> method_58912() { return p; }
                public String toString() {
                    class_2960 id = class_7923.field_49658.method_10221(this);
                    return id == null ? "ComponentType[unregistered]" : id.toString();
                }
            };
        }
    }
}
