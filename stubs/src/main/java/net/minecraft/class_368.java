// Stand-in for Minecraft's Toast (net.minecraft.client.toast.Toast), not available here.
package net.minecraft;

public interface class_368 {
    /** draw: startTime is the milliseconds since the toast appeared */
    class_369 method_1986(class_332 context, class_374 manager, long startTime);

    /** getWidth */
    default int method_29049() { return 160; }

    /** getHeight */
    default int method_29050() { return 32; }

    /** Toast.Visibility */
    enum class_369 {
        /** SHOW */
        field_2210,
        /** HIDE */
        field_2209
    }
}
