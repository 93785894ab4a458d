// Stand-in for Fabric API's BlockSetTypeBuilder (object builder v1), not available here.
package net.fabricmc.fabric.api.object.builder.v1.block.type;

import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_8177;

public final class BlockSetTypeBuilder {
    private class_8177 t;
    private class_2498 group;
    /** door close/open, trapdoor close/open, plate off/on, button off/on */
    private final class_3414[] s = new class_3414[8];

    public static BlockSetTypeBuilder copyOf(class_8177 t) {
        BlockSetTypeBuilder b = new BlockSetTypeBuilder();
        b.t = t;
        b.group = t.comp_1290();
        class_3414[] v = {t.comp_1291(), t.comp_1292(), t.comp_1293(), t.comp_1294(), t.comp_1295(), t.comp_1296(), t.comp_1297(), t.comp_1298()};
        System.arraycopy(v, 0, b.s, 0, 8);
        return b;
    }

    private BlockSetTypeBuilder set(int i, class_3414 sound) { s[i] = sound; return this; }
    public BlockSetTypeBuilder soundGroup(class_2498 group) { this.group = group; return this; }
    public BlockSetTypeBuilder doorCloseSound(class_3414 v) { return set(0, v); }
    public BlockSetTypeBuilder doorOpenSound(class_3414 v) { return set(1, v); }
    public BlockSetTypeBuilder trapdoorCloseSound(class_3414 v) { return set(2, v); }
    public BlockSetTypeBuilder trapdoorOpenSound(class_3414 v) { return set(3, v); }
    public BlockSetTypeBuilder pressurePlateClickOffSound(class_3414 v) { return set(4, v); }
    public BlockSetTypeBuilder pressurePlateClickOnSound(class_3414 v) { return set(5, v); }
    public BlockSetTypeBuilder buttonClickOffSound(class_3414 v) { return set(6, v); }
    public BlockSetTypeBuilder buttonClickOnSound(class_3414 v) { return set(7, v); }

    public class_8177 register(class_2960 id) {
        // Every setting other than the sound group and the eight sounds comes from the copied
        // type, while Fabric API's builder has setters for them.
        return class_8177.method_49233(new class_8177(id.toString(), t.comp_1470(), t.comp_2149(), t.comp_2150(), t.comp_2151(), group,
                s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7]));
    }
}
