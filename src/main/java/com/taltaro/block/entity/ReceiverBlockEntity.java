package com.taltaro.block.entity;

import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/** Remembers when a star beam last touched its receiver. */
public class ReceiverBlockEntity extends class_2586 {

    /** World time of the last beam hit. */
    public long lastHit;

    public ReceiverBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.RECEIVER, pos, state);
    }
}
