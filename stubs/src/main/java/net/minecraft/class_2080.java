// Stand-in for Minecraft's OnKilledCriterion (net.minecraft.advancement.criterion.OnKilledCriterion), not available here.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.Optional;

public class class_2080 extends class_4558<class_2080.class_2083> {
    @Override public Codec<class_2083> method_54937() { return null; }

    /** OnKilledCriterion.Conditions: the entity predicate is kept as given. */
    public record class_2083(Optional<class_5258> player, Object entity) implements class_4558.class_8788 {
        @Override public Optional<class_5258> comp_2029() { return player; }

        /** createPlayerKilledEntity */
        public static class_175<class_2083> method_8997(class_2048.class_2049 entity) {
            return class_174.PLAYER_KILLED_ENTITY.method_53699(new class_2083(Optional.empty(), entity));
        }
    }
}
