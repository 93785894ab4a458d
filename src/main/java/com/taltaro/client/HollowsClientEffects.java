/*
 * Once per client world tick, checks the local player and, if HollowsLight.startsGuttering is
 * true, plays LIGHT_GUTTER and spawns six field_11251 particles in front of them. The player must
 * also hold a LIGHT_SOURCES-tagged item in either hand or wear LANTERNBEARER_CUIRASS. The null,
 * world and guttering checks come first, so the inventory test runs only on a guttering tick.
 */
package com.taltaro.client;

import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;
import com.taltaro.tag.ModTags;
import com.taltaro.util.HollowsLight;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_638;
import net.minecraft.class_746;

/** Client-side effects when a carried light starts guttering: the gutter sound and a puff of smoke. */
@Environment(EnvType.CLIENT)
public final class HollowsClientEffects {

    private HollowsClientEffects() {}

    public static void tick(class_638 world) {
        class_746 player = class_310.method_1551().field_1724;
        // The world comparison keeps a tick for any world other than the player's own from playing
        // the sound.
        if (player == null || player.method_37908() != world || !HollowsLight.startsGuttering(player)) {
            return;
        }
        // The method_6047 and method_6079 stacks are tested by tag, and the field_6174 slot by the
        // single item LANTERNBEARER_CUIRASS.
        boolean carrying = player.method_6047().method_31573(ModTags.Items.LIGHT_SOURCES)
                || player.method_6079().method_31573(ModTags.Items.LIGHT_SOURCES)
                || player.method_6118(class_1304.field_6174).method_31574(ModItems.LANTERNBEARER_CUIRASS);
        if (!carrying) {
            return;
        }
        // Pitch is 0.9 plus 0.2 × a method_43057 draw, so it varies per gutter.
        world.method_43128(player, player.method_23317(), player.method_23320(), player.method_23321(), ModSounds.LIGHT_GUTTER,
                class_3419.field_15248, 0.8F, 0.9F + world.field_9229.method_43057() * 0.2F);
        // A brief puff of smoke at the carried light.
        class_243 hand = player.method_33571().method_1019(player.method_5720().method_1021(0.5)).method_1031(0, -0.4, 0);
        // All six particles share one point and one upward velocity of 0.03.
        for (int i = 0; i < 6; i++) {
            world.method_8406(class_2398.field_11251, hand.field_1352, hand.field_1351, hand.field_1350, 0, 0.03, 0);
        }
    }
}
