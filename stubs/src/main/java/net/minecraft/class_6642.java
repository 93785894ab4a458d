// Stand-in for Minecraft's WeightedListIntProvider (net.minecraft.util.math.intprovider.WeightedListIntProvider), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import net.fabricmc.fabric.impl.datagen.Json;

public class class_6642 extends class_6017 {
    private final class_6005<class_6017> weightedList;
    private final int min;
    private final int max;

    public class_6642(class_6005<class_6017> weightedList) {
        this.weightedList = weightedList;
        int lo = Integer.MAX_VALUE, hi = Integer.MIN_VALUE;
        for (class_6008.class_6009<class_6017> e : weightedList.method_34995()) {
            lo = Math.min(lo, e.comp_2542().method_35009());
            hi = Math.max(hi, e.comp_2542().method_35011());
        }
        this.min = lo;
        this.max = hi;
    }

    public int method_35008(class_5819 random) { return weightedList.method_34973(random).orElseThrow().method_35008(random); }
    public int method_35009() { return min; }
    public int method_35011() { return max; }
    @Override public JsonElement toJson() { return Json.obj("type", "minecraft:weighted_list", "distribution", weightedList); }
}
