// Stand-in for Minecraft's IntProvider (net.minecraft.util.math.intprovider.IntProvider), not available here.
package net.minecraft;

import net.fabricmc.fabric.impl.datagen.Json;

/** Written as the game reads it: a constant as a bare int, the others with their "type". */
public abstract class class_6017 implements Json.Able {
    public abstract int method_35008(class_5819 random);
    public abstract int method_35009();
    public abstract int method_35011();
}
