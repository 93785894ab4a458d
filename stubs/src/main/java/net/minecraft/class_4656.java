// Stand-in for Minecraft's SimpleBlockStateProvider (net.minecraft.world.gen.stateprovider.SimpleBlockStateProvider), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

/** Always gives one state. */
public class class_4656 extends class_4651 implements Json.Able {
    private final class_2680 state;

    protected class_4656(class_2680 state) { this.state = state; }

    @Override
    public class_2680 method_23455(class_5819 random, class_2338 pos) { return state; }

    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:simple_state_provider", "state", state); }
}
