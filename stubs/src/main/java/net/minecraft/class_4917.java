// Stand-in for Minecraft's BlockStateSupplier (net.minecraft.data.client.BlockStateSupplier), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.function.Supplier;

/** A blockstate file of one block. */
public interface class_4917 extends Supplier<JsonElement> {
    /** getBlock */
    class_2248 method_25743();
}
