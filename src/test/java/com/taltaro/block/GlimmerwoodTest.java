/*
 * Takes glimmerwood through its uses in one Arena. A log is placed against stone and stripped with
 * an axe, and a sign is placed. The test reads the Fabric flammability and composting registries.
 * It places both boat kinds from the Terraform boat registry. The steps depend on one another: the
 * sign goes on the same stone, and the chest boat goes on top of the stripped log.
 */
package com.taltaro.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.item.ModItems;
import com.taltaro.item.weapon.Arena;
import com.terraformersmc.terraform.boat.api.TerraformBoatType;
import com.terraformersmc.terraform.boat.api.TerraformBoatTypeRegistry;
import com.terraformersmc.terraform.boat.impl.entity.TerraformBoatEntity;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2465;
import net.minecraft.class_2625;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

/** Glimmerwood logs strip with an axe, its signs hold a sign entity, it burns and composts at its rates, its boats know their planks and are placed where used. */
class GlimmerwoodTest {

    @Test
    void glimmerwoodStripsHoldsSignsBurnsCompostsAndFloats() {
        Arena arena = new Arena();
        class_2338 stone = Hands.put(arena, class_2246.field_10340, 0, 64, 3);
        arena.hold(ModBlocks.GLIMMERWOOD_LOG.method_8389());
        // Clicking the stone's east face puts the log in the next cell east, with its axis along
        // the face's direction.
        Hands.useOn(arena, stone, class_2350.field_11034);
        class_2338 log = stone.method_10093(class_2350.field_11034);
        assertEquals(class_2350.class_2351.field_11048, arena.world.method_8320(log).method_11654(class_2465.field_11459));

        var axe = arena.hold(ModItems.STARSTEEL_AXE);
        Hands.useOn(arena, log, class_2350.field_11036);
        assertSame(ModBlocks.STRIPPED_GLIMMERWOOD_LOG, arena.world.method_8320(log).method_26204());
        // Stripping keeps the log's axis, and the axe takes 1 damage.
        assertEquals(class_2350.class_2351.field_11048, arena.world.method_8320(log).method_11654(class_2465.field_11459));
        assertEquals(1, axe.method_7919());

        class_2338 sign = Hands.placeOn(arena, ModItems.GLIMMERWOOD_SIGN, stone);
        assertSame(ModBlocks.GLIMMERWOOD_SIGN, arena.world.method_8320(sign).method_26204());
        class_2625 entity = assertInstanceOf(class_2625.class, arena.world.method_8321(sign));
        // The sign's block entity type must accept the glimmerwood sign state it sits in.
        assertTrue(entity.method_11017().supports(arena.world.method_8320(sign)));

        FlammableBlockRegistry fire = FlammableBlockRegistry.getDefaultInstance();
        // Each entry holds the burn chance and then the spread chance, as Fabric's registry
        // defines them.
        assertEquals(new FlammableBlockRegistry.Entry(5, 5), fire.get(ModBlocks.STRIPPED_GLIMMERWOOD_WOOD));
        assertEquals(new FlammableBlockRegistry.Entry(5, 20), fire.get(ModBlocks.GLIMMERWOOD_FENCE_GATE));
        assertEquals(new FlammableBlockRegistry.Entry(30, 60), fire.get(ModBlocks.GLIMMERWOOD_LEAVES));
        assertEquals(new FlammableBlockRegistry.Entry(60, 100), fire.get(ModBlocks.GLIMMER_MOSS_CARPET));
        assertEquals(0.3F, CompostingChanceRegistry.INSTANCE.get(ModBlocks.GLIMMERWOOD_SAPLING));
        assertEquals(0.65F, CompostingChanceRegistry.INSTANCE.get(ModBlocks.GLIMMER_MOSS));

        // The boat type is looked up by its registry key, and it must link to the mod's chest boat
        // item and planks.
        TerraformBoatType boat = TerraformBoatTypeRegistry.INSTANCE.method_29107(ModItems.GLIMMERWOOD_BOAT_TYPE);
        assertSame(ModItems.GLIMMERWOOD_CHEST_BOAT, boat.getChestItem());
        assertSame(ModBlocks.GLIMMERWOOD_PLANKS.method_8389(), boat.getPlanks());

        var chestBoat = arena.hold(ModItems.GLIMMERWOOD_CHEST_BOAT); // used on the stripped log's top, facing east
        arena.player.method_36456(-90);
        // The boat's position must equal this hit vector on the cell above the log, and its yaw
        // must match the player's -90.
        arena.player.useOnBlock(class_1268.field_5808, new class_3965(class_243.method_24955(log.method_10084()), class_2350.field_11036, log, false));
        TerraformBoatEntity placed = Hands.all(arena.world, TerraformBoatEntity.class).get(0);
        assertSame(TerraformBoatEntity.CHEST_BOAT, placed.method_5864());
        assertSame(boat, placed.getTerraformBoat());
        assertEquals(class_243.method_24955(log.method_10084()), placed.method_19538());
        assertEquals(-90, placed.method_36454());
        assertTrue(chestBoat.method_7960());
        class_2338 under = Hands.put(arena, class_2246.field_10340, 0, 63, 0);
        arena.hold(ModItems.GLIMMERWOOD_BOAT); // used in the air, looking down at the stone underfoot
        // Used in the air while looking straight down, the plain boat lands in the cell above the
        // stone under the player.
        arena.player.method_36457(90);
        arena.player.useItem(class_1268.field_5808);
        placed = Hands.all(arena.world, TerraformBoatEntity.class).get(1);
        assertSame(TerraformBoatEntity.BOAT, placed.method_5864());
        assertEquals(under.method_10084(), placed.method_24515());
        // The main hand ends up empty, so the single boat was used up.
        assertTrue(arena.player.method_6047().method_7960());
    }
}
