// Stand-in for Minecraft's RarityFilterPlacementModifier (net.minecraft.world.gen.placementmodifier.RarityFilterPlacementModifier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.stream.Stream;
import net.fabricmc.fabric.impl.datagen.Json;

/** Keeps the position with probability 1/chance. */
public class class_6799 extends class_6797 {
    private final int chance;

    private class_6799(int chance) { this.chance = chance; }

    /** of */
    public static class_6799 method_39659(int chance) { return new class_6799(chance); }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:rarity_filter", "chance", chance); }

    @Override
    public Stream<class_2338> method_14452(class_5444 context, class_5819 random, class_2338 pos) {
        return random.method_43057() < 1.0F / chance ? Stream.of(pos) : Stream.empty();
    }
}
