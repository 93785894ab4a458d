// Stand-in for Minecraft's BlockPredicate (net.minecraft.predicate.BlockPredicate), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import net.fabricmc.fabric.impl.datagen.Json;

/** Matches the listed blocks (any block when none are listed). */
public record class_4550(List<class_2248> blocks) implements Json.Able {
    /** test against a block */
    public boolean test(class_2248 block) { return blocks.isEmpty() || blocks.contains(block); }

    @Override public JsonElement toJson() { return Json.obj("blocks", blocks.isEmpty() ? null : blocks); }

    /** BlockPredicate.Builder */
    public static class class_4710 {
        private List<class_2248> blocks = List.of();

        /** create */
        public static class_4710 method_23880() { return new class_4710(); }

        /** blocks */
        public class_4710 method_27962(class_2248... blocks) {
            this.blocks = List.of(blocks);
            return this;
        }

        /** build */
        public class_4550 method_27963() { return new class_4550(blocks); }
    }
}
