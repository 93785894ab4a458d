package com.taltaro.block.entity;

import com.taltaro.Taltaro;
import com.taltaro.block.ModBlocks;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_7923;

/** Block entity types of the beam devices and the Heart of a Star. */
public final class ModBlockEntities {

    public static final class_2591<LensBlockEntity> LENS = register("lens", LensBlockEntity::new, ModBlocks.LENS);
    public static final class_2591<ReceiverBlockEntity> RECEIVER = register("receiver", ReceiverBlockEntity::new, ModBlocks.RECEIVER);
    public static final class_2591<HeartOfAStarBlockEntity> HEART_OF_A_STAR =
            register("heart_of_a_star", HeartOfAStarBlockEntity::new, ModBlocks.HEART_OF_A_STAR);

    private ModBlockEntities() {}

    private static <T extends class_2586> class_2591<T> register(String name, class_2591.class_5559<T> factory, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41181, Taltaro.id(name),
                class_2591.class_2592.method_20528(factory, block).method_11034(null));
    }

    /**
     * Only logs, but calling it loads the class and so runs the registrations above. It must run
     * after ModBlocks.register().
     */
    public static void register() {
        Taltaro.LOGGER.debug("Registering Taltaro block entities");
    }
}
