// Stand-in for Terraform's boat and chest boat entities (com.terraformersmc.terraform.boat.impl.entity), not available here.
package com.terraformersmc.terraform.boat.impl.entity;

import com.terraformersmc.terraform.boat.api.TerraformBoatType;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/** A placed boat of a Terraform boat type; Terraform registers the types terraform:boat and terraform:chest_boat. No physics. */
public class TerraformBoatEntity extends class_1297 {
    public static final class_1299<TerraformBoatEntity> BOAT = register("boat");
    public static final class_1299<TerraformBoatEntity> CHEST_BOAT = register("chest_boat");
    private TerraformBoatType boat;

    public TerraformBoatEntity(class_1299<TerraformBoatEntity> type, class_1937 world) { super(type, world); }

    private static class_1299<TerraformBoatEntity> register(String id) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("terraform", id),
                class_1299.class_1300.method_5903(TerraformBoatEntity::new, class_1311.field_17715).method_17687(1.375f, 0.5625f).method_5905(id));
    }

    public TerraformBoatType getTerraformBoat() { return boat; }
    public void setTerraformBoat(TerraformBoatType boat) { this.boat = boat; }

    /**
     * Empty bodies: nothing is tracked or written to NBT, so the boat type does not survive a
     * save, unlike Terraform's boats, which keep it.
     */
    @Override protected void method_5693(class_2945.class_9222 builder) {}
    @Override protected void method_5652(class_2487 nbt) {}
    @Override protected void method_5749(class_2487 nbt) {}
}
