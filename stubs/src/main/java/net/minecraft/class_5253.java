// Stand-in for Minecraft's ColorHelper (net.minecraft.util.math.ColorHelper), not available here.
package net.minecraft;

public class class_5253 {
    public static class class_5254 {
        public static int method_27762(int argb) { return argb >>> 24; }
        public static int method_27765(int argb) { return argb >> 16 & 0xFF; }
        public static int method_27766(int argb) { return argb >> 8 & 0xFF; }
        public static int method_27767(int argb) { return argb & 0xFF; }
        public static int method_27764(int alpha, int red, int green, int blue) { return alpha << 24 | red << 16 | green << 8 | blue; }
        /** mixColor: channel-wise product */
        public static int method_27763(int first, int second) {
            return method_27764(method_27762(first) * method_27762(second) / 255, method_27765(first) * method_27765(second) / 255,
                method_27766(first) * method_27766(second) / 255, method_27767(first) * method_27767(second) / 255);
        }
    }
}
