// Stand-in for Fabric API's WoodTypeBuilder (object builder v1), not available here.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4719;
import net.minecraft.class_8177;

public final class WoodTypeBuilder {
    /**
     * A builder made with new rather than copyOf starts with all four of these null and passes
     * them on as null. Fabric API's builder starts them at the plain wood and hanging sign sound
     * groups and the usual fence gate sounds.
     */
    private class_2498 soundGroup, hangingSignSoundGroup;
    private class_3414 fenceGateClose, fenceGateOpen;

    public static WoodTypeBuilder copyOf(class_4719 t) {
        WoodTypeBuilder b = new WoodTypeBuilder();
        b.soundGroup = t.comp_1301();
        b.hangingSignSoundGroup = t.comp_1302();
        b.fenceGateClose = t.comp_1303();
        b.fenceGateOpen = t.comp_1304();
        return b;
    }

    public WoodTypeBuilder soundGroup(class_2498 group) { soundGroup = group; return this; }
    public WoodTypeBuilder hangingSignSoundGroup(class_2498 group) { hangingSignSoundGroup = group; return this; }
    public WoodTypeBuilder fenceGateOpenSound(class_3414 s) { fenceGateOpen = s; return this; }
    public WoodTypeBuilder fenceGateCloseSound(class_3414 s) { fenceGateClose = s; return this; }

    public class_4719 register(class_2960 id, class_8177 setType) {
        return class_4719.method_24027(new class_4719(id.toString(), setType, soundGroup, hangingSignSoundGroup, fenceGateClose, fenceGateOpen));
    }
}
