// Stand-in for Terraform's TerraformBoatItem (com.terraformersmc.terraform.boat.impl.item), not available here.
package com.terraformersmc.terraform.boat.impl.item;

import com.terraformersmc.terraform.boat.api.TerraformBoatType;
import com.terraformersmc.terraform.boat.api.TerraformBoatTypeRegistry;
import com.terraformersmc.terraform.boat.impl.entity.TerraformBoatEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_5134;
import net.minecraft.class_5321;

/** A boat item of a Terraform boat type: used at a block, it places a boat (or chest boat) of the type there, as BoatItem does. */
public class TerraformBoatItem extends class_1792 {
    private final class_5321<TerraformBoatType> boatKey;
    private final class_1299<TerraformBoatEntity> entityType;

    public TerraformBoatItem(class_5321<TerraformBoatType> boatKey, boolean chest, class_1792.class_1793 settings) {
        super(settings);
        this.boatKey = boatKey;
        this.entityType = chest ? TerraformBoatEntity.CHEST_BOAT : TerraformBoatEntity.BOAT;
    }

    /** use: at the block the player looks at within reach */
    @Override public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_239 hit = user.method_5745(user.method_45325(class_5134.field_47758), 1.0f, true);
        if (hit.method_17783() != class_239.class_240.field_1332) return class_1271.method_22430(stack);
        place(world, user, stack, hit.method_17784());
        return class_1271.method_29237(stack, world.method_8608());
    }

    /** useOnBlock: at the clicked spot */
    @Override public class_1269 method_7884(class_1838 context) {
        place(context.method_8045(), context.method_8036(), context.method_8041(), context.method_17698());
        return class_1269.method_29236(context.method_8045().method_8608());
    }

    /** A boat of the type at the spot, facing the player's yaw; the item is taken unless creative. */
    private void place(class_1937 world, class_1657 user, class_1799 stack, class_243 pos) {
        if (world.method_8608()) return;
        TerraformBoatEntity boat = entityType.method_5883(world);
        boat.setTerraformBoat(TerraformBoatTypeRegistry.INSTANCE.method_29107(boatKey));
        boat.method_5808(pos.field_1352, pos.field_1351, pos.field_1350, user.method_36454(), 0f);
        world.method_8649(boat);
        stack.method_57008(1, user);
    }
}
