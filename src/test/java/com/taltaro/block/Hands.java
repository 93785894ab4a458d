package com.taltaro.block;

import com.taltaro.advancement.ModCriteria;
import com.taltaro.advancement.TaltaroEventCriterion;
import com.taltaro.item.weapon.Arena;

import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2985;
import net.minecraft.class_3965;
import net.minecraft.class_8779;

/** Steve's hands on blocks: a right-click on a face with what he holds, a new block item placed on top of another. */
final class Hands {
    private Hands() {
    }

    /** Sets the block's default state at (x, y, z); the position. */
    static class_2338 put(Arena arena, class_2248 block, int x, int y, int z) {
        class_2338 pos = new class_2338(x, y, z);
        arena.world.method_8652(pos, block.method_9564(), 3);
        return pos;
    }

    static class_1269 useOn(Arena arena, class_2338 pos, class_2350 side) {
        return arena.player.useOnBlock(class_1268.field_5808, new class_3965(class_243.method_24953(pos), side, pos, false));
    }

    /** Holds a new stack of the item and places it on top of {@code on}; the cell above. */
    static class_2338 placeOn(Arena arena, class_1792 item, class_2338 on) {
        arena.hold(item);
        useOn(arena, on, class_2350.field_11036);
        return on.method_10084();
    }

    /** The advancements whose {@code taltaro:event} criterion waits for this event key. */
    static List<class_8779> waitingFor(String event) {
        return class_2985.loaded().stream().filter(a -> a.comp_1920().criteria().values().stream().anyMatch(c ->
                c.trigger() == ModCriteria.EVENT && ((TaltaroEventCriterion.Conditions) c.conditions()).event().equals(event))).toList();
    }

    static <T extends class_1297> List<T> all(class_1937 world, Class<T> type) {
        return StreamSupport.stream(world.iterateEntities().spliterator(), false).filter(type::isInstance).map(type::cast).toList();
    }
}
