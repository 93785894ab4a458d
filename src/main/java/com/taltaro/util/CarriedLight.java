package com.taltaro.util;

import com.taltaro.block.ModBlocks;
import com.taltaro.item.ModItems;
import com.taltaro.item.custom.LanternFlailItem;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

/**
 * The lanternbearer's carried light: a light block placed in the air at the entity's head (or
 * just below it), removed again while the light gutters.
 */
public final class CarriedLight {
    private CarriedLight() {
    }

    public static void provide(class_3218 world, class_1309 holder) {
        // The head cell. The fallback cell is the one directly below it, and both branches below
        // check the same two cells in this order.
        class_2338 head = class_2338.method_49637(holder.method_23317(), holder.method_23320(), holder.method_23321());
        // While guttering, clear any carried light left at the head or just below it.
        if (HollowsLight.isGuttering(holder)) {
            // Both cells are checked, so a light is removed from whichever one holds it.
            for (class_2338 pos : new class_2338[]{head, head.method_10074()}) {
                if (world.method_8320(pos).method_27852(ModBlocks.CARRIED_LIGHT)) {
                    // Only a CARRIED_LIGHT block is removed here; any other block in these cells
                    // is left alone.
                    world.method_8650(pos, false);
                }
            }
            return;
        }
        // One light, in the first free air block (head first); nothing to do if one is already there.
        for (class_2338 pos : new class_2338[]{head, head.method_10074()}) {
            class_2680 state = world.method_8320(pos);
            if (state.method_27852(ModBlocks.CARRIED_LIGHT)) {
                // An existing light in the head cell ends the search, so a second light is never
                // added below it.
                return;
            }
            // Only air is replaced. If neither cell is air, no light is placed on this call.
            if (state.method_26215()) {
                world.method_8652(pos, ModBlocks.CARRIED_LIGHT.method_9564(), 3);
                return;
            }
        }
    }

    /** Does this entity carry a light (a Lantern Flail in either hand or the Lanternbearer cuirass), not guttering? */
    public static boolean isCarrier(class_1309 entity) {
        // The parentheses make guttering override all three sources, including the cuirass.
        return (entity.method_6047().method_7909() instanceof LanternFlailItem
                || entity.method_6079().method_7909() instanceof LanternFlailItem
                || entity.method_6118(class_1304.field_6174)
                        .method_31574(ModItems.LANTERNBEARER_CUIRASS))
                && !HollowsLight.isGuttering(entity);
    }
}
