// Stand-in for Minecraft's BlockEntityType (net.minecraft.block.entity.BlockEntityType), not available here.
package net.minecraft;

import com.mojang.datafixers.types.Type;
import java.util.HashSet;
import java.util.Set;
import org.jetbrains.annotations.Nullable;

public class class_2591<T extends class_2586> {
    /**
     * Made with no blocks, so supports is false until addSupportedBlock runs; Minecraft lists each
     * type's blocks.
     */
    public static final class_2591<class_2625> field_11911 = method_23078("sign", class_2592.method_20528(class_2625::new));
    public static final class_2591<class_7717> field_40330 = method_23078("hanging_sign", class_2592.method_20528(class_7717::new));
    public static final class_2591<class_2595> field_11914 = method_23078("chest", class_2592.method_20528(class_2595::new));
    public static final class_2591<class_8172> field_42796 = method_23078("decorated_pot", class_2592.method_20528(class_8172::new));
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    /**
     * The type argument is dropped, where Minecraft's type keeps it.
     */
    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks, @Nullable Type<?> type) {
        this.factory = factory;
        this.blocks = new HashSet<>(blocks);
    }

    private static <T extends class_2586> class_2591<T> method_23078(String id, class_2592<T> builder) {
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60656(id), builder.method_11034(null));
    }

    /** supports: whether blocks of this state's block may hold this block entity */
    public boolean supports(class_2680 state) { return blocks.contains(state.method_26204()); }

    /** Fabric's FabricBlockEntityType.addSupportedBlock. */
    public void addSupportedBlock(class_2248 block) { blocks.add(block); }

    /** net.minecraft.block.entity.BlockEntityType$BlockEntityFactory */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }

    /** net.minecraft.block.entity.BlockEntityType$Builder */
    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory, class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        public class_2591<T> method_11034(@Nullable Type<?> type) { return new class_2591<>(factory, blocks, type); }
    }
}
