// Stand-in for Minecraft's StructureAccessor (net.minecraft.world.gen.StructureAccessor), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** The structure starts a world holds, and lookups by position. */
public class class_5138 {
    private record Entry(class_6880<class_3195> structure, class_3449 start) {}

    private final List<Entry> starts = new ArrayList<>();

    /** Records a generated start of a structure (as chunk generation stores it). */
    public void addStructureStart(class_6880<class_3195> structure, class_3449 start) {
        if (start.method_16657()) starts.add(new Entry(structure, start));
    }

    /**
     * Generates a structure as chunk generation would: its start at a chunk (seeded from the world seed and chunk),
     * every piece placed into the world, and the start recorded here. Returns the start (DEFAULT when it found no site).
     */
    public class_3449 generateStructure(class_6880<class_3195> structure, class_5281 world, class_2794 generator,
                                        class_1923 chunk, long seed) {
        int cx = chunk.method_33940() >> 4, cz = chunk.method_33942() >> 4;
        class_5819 random = class_5819.method_43049(seed + cx * 341873128712L + cz * 132897987541L);
        class_3449 start = structure.comp_349().createStructureStart(
                new class_3195.class_7149(generator, new class_7138(seed), random, seed, chunk, world));
        start.placeAll(world, this, generator, random);
        addStructureStart(structure, start);
        return start;
    }

    /** All recorded starts of structures matching the predicate. */
    public List<class_3449> getStructureStarts(Predicate<class_6880<class_3195>> predicate) {
        return starts.stream().filter(e -> predicate.test(e.structure)).map(Entry::start).toList();
    }

    /** getStructureContaining: a start of a matching structure with a piece containing pos, else StructureStart.DEFAULT. */
    public class_3449 method_41413(class_2338 pos, Predicate<class_6880<class_3195>> predicate) {
        for (Entry e : starts) {
            if (!predicate.test(e.structure) || !e.start.getBoundingBox().method_14662(pos)) continue;
            for (class_3443 piece : e.start.getChildren()) {
                if (piece.method_14935().method_14662(pos)) return e.start;
            }
        }
        return class_3449.DEFAULT;
    }
}
