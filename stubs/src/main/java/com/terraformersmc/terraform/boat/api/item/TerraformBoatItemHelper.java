// Stand-in for Terraform's TerraformBoatItemHelper (com.terraformersmc.terraform.boat.api.item), not available here.
package com.terraformersmc.terraform.boat.api.item;

import com.terraformersmc.terraform.boat.api.TerraformBoatType;
import com.terraformersmc.terraform.boat.impl.item.TerraformBoatItem;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class TerraformBoatItemHelper {
    private TerraformBoatItemHelper() { }

    /** Registers a boat (or chest boat) item of the type under the id; the item stacks to 1. */
    public static class_1792 registerBoatItem(class_2960 id, class_5321<TerraformBoatType> boatKey, boolean chest) {
        return class_2378.method_10230(class_7923.field_41178, id, new TerraformBoatItem(boatKey, chest, new class_1792.class_1793().method_7889(1)));
    }
}
