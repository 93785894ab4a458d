// Stand-in for Terraform's TerraformBoatItem (com.terraformersmc.terraform.boat.impl.item), not available here.
package com.terraformersmc.terraform.boat.impl.item;

import com.terraformersmc.terraform.boat.api.TerraformBoatType;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

/** A boat item of a Terraform boat type (placing the boat entity is not stood in for). */
public class TerraformBoatItem extends class_1792 {
    private final class_5321<TerraformBoatType> boatKey;
    private final boolean chest;

    public TerraformBoatItem(class_5321<TerraformBoatType> boatKey, boolean chest, class_1792.class_1793 settings) {
        super(settings);
        this.boatKey = boatKey;
        this.chest = chest;
    }
}
