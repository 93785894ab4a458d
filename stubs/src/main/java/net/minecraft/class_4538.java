// Stand-in for Minecraft's WorldView (net.minecraft.world.WorldView), not available here.
package net.minecraft;

public interface class_4538 extends class_1920 {
    class_6880<class_1959> method_23753(class_2338 pos);
    class_5455 method_30349();
    boolean method_8608();
    int method_8594();
    int method_8624(class_2902.class_2903 heightmap, int x, int z);

    default class_2338 method_8598(class_2902.class_2903 heightmap, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(heightmap, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    default int method_22339(class_2338 pos) { return method_22335(pos, method_8594()); }
    default boolean method_22347(class_2338 pos) { return method_8320(pos).method_26215(); }
    default class_2791 method_22350(class_2338 pos) { return new class_2791(this, new class_1923(pos)); }

    /** isChunkLoaded: every chunk of a stand-in world is loaded. */
    default boolean method_22340(class_2338 pos) { return true; }
    /**
     * Every chunk counts as loaded in this stub, unlike Minecraft, where only chunks the world
     * holds do.
     */
    default boolean method_8393(int chunkX, int chunkZ) { return true; }

}
