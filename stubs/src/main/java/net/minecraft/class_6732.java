// Stand-in for Minecraft's RandomOffsetPlacementModifier (net.minecraft.world.gen.placementmodifier.RandomOffsetPlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Offsets the position by rolled amounts. */
public class class_6732 extends class_6797 {
    private final class_6017 spreadXz;
    private final class_6017 spreadY;

    private class_6732(class_6017 spreadXz, class_6017 spreadY) {
        this.spreadXz = spreadXz;
        this.spreadY = spreadY;
    }

    /** vertically */
    public static class_6732 method_39656(class_6017 spreadY) { return new class_6732(class_6016.method_34998(0), spreadY); }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:random_offset", "xz_spread", spreadXz, "y_spread", spreadY); }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        int x = pos.method_10263() + spreadXz.method_35008(random);
        int y = pos.method_10264() + spreadY.method_35008(random);
        int z = pos.method_10260() + spreadXz.method_35008(random);
        return Stream.of(new class_2338(x, y, z));
    }
}
