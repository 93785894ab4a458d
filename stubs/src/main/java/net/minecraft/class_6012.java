// Stand-in for Minecraft's Pool (net.minecraft.util.collection.Pool), not available here.
package net.minecraft;

import com.google.gson.JsonElement;
import java.util.List;
import java.util.Optional;
import net.fabricmc.fabric.impl.datagen.Json;

/** Weighted entries; {@link #method_34992} picks one by weight. */
public class class_6012<E extends class_6008> implements Json.Able {
    private final List<E> entries;
    private final int totalWeight;

    protected class_6012(List<? extends E> entries) {
        this.entries = List.copyOf(entries);
        // Sums in int with no limit, unlike Minecraft, which throws once the weights add up past
        // Integer.MAX_VALUE.
        this.totalWeight = this.entries.stream().mapToInt(class_6008::method_34979).sum();
    }

    @SafeVarargs
    public static <E extends class_6008> class_6012<E> method_34989(E... entries) { return new class_6012<>(List.of(entries)); }
    public List<E> method_34995() { return entries; }
    @Override public JsonElement toJson() { return Json.of(entries); }
    /** getOrEmpty: a pick by weight */
    public Optional<E> method_34992(class_5819 random) {
        if (totalWeight <= 0) return Optional.empty();
        int roll = random.method_43048(totalWeight);
        for (E e : entries) {
            roll -= e.method_34979();
            if (roll < 0) return Optional.of(e);
        }
        return Optional.empty();
    }
}
