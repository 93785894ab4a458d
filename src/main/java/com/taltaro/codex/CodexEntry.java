package com.taltaro.codex;

import com.taltaro.armor.ArmorSet;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_1959;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_3195;
import net.minecraft.class_5321;

/**
 * A codex entry: its category, what it previews, and the triggers that unlock it.
 * Its text comes from the lang keys built by {@link #key}.
 */
public record CodexEntry(
        String id,
        CodexCategory category,
        Preview preview,
        List<Trigger> triggers
) {
    /**
     * What the entry previews.
     */
    public sealed interface Preview {
        record Mob(class_1299<?> type) implements Preview {
        }

        record Thing(class_1935 item) implements Preview {
        }

        record Armor(ArmorSet set) implements Preview {
        }

        record Mural(class_2248 mural) implements Preview {
        }
    }

    /**
     * What unlocks the entry.
     */
    public sealed interface Trigger {
        /**
         * Several entries may wait on the same type; the manager indexes every one of them.
         */
        record Sees(class_1299<?> type) implements Trigger {
        }

        /**
         * Each item is indexed on its own, so carrying any single item of the set is enough.
         */
        record Holds(Set<class_1792> items) implements Trigger {
        }

        record InBiome(class_5321<class_1959> biome) implements Trigger {
        }

        /**
         * Checked only on every other manager sweep, so it can fire up to about two seconds late.
         */
        record InStructure(class_5321<class_3195> structure) implements Trigger {
        }

        record LooksAt(class_2248 block) implements Trigger {
        }

        /**
         * Within 28 blocks of a crash site.
         */
        record NearCrash() implements Trigger {
        }

        /**
         * Fired through {@link CodexManager#event}.
         */
        record Event(String name) implements Trigger {
        }

        /**
         * Granted on join and after a reset.
         */
        record Always() implements Trigger {
        }
    }

    /**
     * The translatable title under key("title").
     */
    public class_2561 title() {
        return class_2561.method_43471(key("title"));
    }

    /**
     * Builds the lang key "codex.taltaro.entry." + id + "." + field; id "comet" with field
     * "title" gives "codex.taltaro.entry.comet.title".
     */
    public String key(String field) {
        return "codex.taltaro.entry." + id + "." + field;
    }
}
