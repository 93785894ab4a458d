// Stand-in for Minecraft's PlayerAdvancementTracker (net.minecraft.advancement.PlayerAdvancementTracker), not available here.
package net.minecraft;

import java.util.*;

/** The criteria each player has been granted, per advancement; and the advancements the server loaded. */
public class class_2985 {
    private static final List<class_8779> LOADED = new ArrayList<>();
    private static final Map<class_3222, class_2985> TRACKERS = new WeakHashMap<>();
    private final Map<class_2960, Set<String>> granted = new HashMap<>();

    /** Replaces the server's advancements (the launcher loads the data generator's ones). */
    public static synchronized void load(Collection<class_8779> advancements) {
        LOADED.clear();
        LOADED.addAll(advancements);
    }

    public static synchronized List<class_8779> loaded() { return List.copyOf(LOADED); }

    /** The tracker of this player. */
    public static synchronized class_2985 of(class_3222 player) { return TRACKERS.computeIfAbsent(player, p -> new class_2985()); }

    /** grantCriterion: true when newly granted. */
    public boolean method_12878(class_8779 advancement, String criterion) {
        if (!advancement.comp_1920().criteria().containsKey(criterion)) return false;
        return granted.computeIfAbsent(advancement.comp_1919(), k -> new LinkedHashSet<>()).add(criterion);
    }

    /** The criteria granted for this advancement. */
    public Set<String> granted(class_8779 advancement) { return Set.copyOf(granted.getOrDefault(advancement.comp_1919(), Set.of())); }

    /** Done when every requirement has a granted criterion. */
    public boolean isDone(class_8779 advancement) {
        Set<String> got = granted(advancement);
        return advancement.comp_1920().requirements().stream().allMatch(any -> any.stream().anyMatch(got::contains));
    }
}
