// Stand-in for Minecraft's CustomPayload (net.minecraft.network.packet.CustomPayload), not available here.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 comp_2242) {
        public class_2960 comp_2242() { return comp_2242; }
        @Override public String toString() { return comp_2242.toString(); }
    }
}
