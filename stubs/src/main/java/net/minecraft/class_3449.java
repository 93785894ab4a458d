// Stand-in for Minecraft's StructureStart (net.minecraft.structure.StructureStart), not available here.
package net.minecraft;

import java.util.List;

/** A generated structure: its structure, start chunk and pieces; places the pieces chunk by chunk. */
public final class class_3449 {
    /** DEFAULT: no structure. */
    public static final class_3449 DEFAULT = new class_3449(null, new class_1923(0, 0), List.of());

    private final class_3195 structure;
    private final class_1923 pos;
    private final List<class_3443> children;
    private final class_3341 boundingBox;

    public class_3449(class_3195 structure, class_1923 pos, List<class_3443> children) {
        this.structure = structure;
        this.pos = pos;
        this.children = List.copyOf(children);
        int x0 = Integer.MAX_VALUE, y0 = Integer.MAX_VALUE, z0 = Integer.MAX_VALUE;
        int x1 = Integer.MIN_VALUE, y1 = Integer.MIN_VALUE, z1 = Integer.MIN_VALUE;
        for (class_3443 piece : children) {
            class_3341 b = piece.method_14935();
            x0 = Math.min(x0, b.method_35415()); y0 = Math.min(y0, b.method_35416()); z0 = Math.min(z0, b.method_35417());
            x1 = Math.max(x1, b.method_35418()); y1 = Math.max(y1, b.method_35419()); z1 = Math.max(z1, b.method_35420());
        }
        this.boundingBox = children.isEmpty() ? null : new class_3341(x0, y0, z0, x1, y1, z1);
    }

    /** hasChildren */
    public boolean method_16657() { return !children.isEmpty(); }

    public class_3195 getStructure() { return structure; }
    public class_1923 getPos() { return pos; }
    public List<class_3443> getChildren() { return children; }
    /** getBoundingBox: the box round all pieces (null for DEFAULT). */
    public class_3341 getBoundingBox() { return boundingBox; }

    /** place: generates every piece that meets chunkBox, as chunk generation does for one chunk. */
    public void place(class_5281 world, class_5138 accessor, class_2794 generator, class_5819 random,
                      class_3341 chunkBox, class_1923 chunkPos) {
        if (children.isEmpty()) return;
        class_3341 first = children.get(0).method_14935();
        // The pivot passed to each piece is the first piece's minimum corner, whereas vanilla uses
        // that box's centre x and z with its minimum y, so a piece that uses the pivot may be
        // placed differently here than in the game.
        class_2338 pivot = new class_2338(first.method_35415(), first.method_35416(), first.method_35417());
        for (class_3443 piece : children) {
            if (intersects(piece.method_14935(), chunkBox)) {
                piece.method_14931(world, accessor, generator, random, chunkBox, chunkPos, pivot);
            }
        }
    }

    /** Places the whole structure: every chunk its box covers, one after another. */
    public void placeAll(class_5281 world, class_5138 accessor, class_2794 generator, class_5819 random) {
        if (boundingBox == null) return;
        for (int cx = boundingBox.method_35415() >> 4; cx <= boundingBox.method_35418() >> 4; cx++) {
            for (int cz = boundingBox.method_35417() >> 4; cz <= boundingBox.method_35420() >> 4; cz++) {
                class_3341 chunkBox = new class_3341(cx << 4, world.method_31607(), cz << 4, (cx << 4) + 15,
                        world.method_31600() - 1, (cz << 4) + 15);
                place(world, accessor, generator, random, chunkBox, new class_1923(cx, cz));
            }
        }
    }

    static boolean intersects(class_3341 a, class_3341 b) {
        return a.method_35418() >= b.method_35415() && a.method_35415() <= b.method_35418()
                && a.method_35420() >= b.method_35417() && a.method_35417() <= b.method_35420()
                && a.method_35419() >= b.method_35416() && a.method_35416() <= b.method_35419();
    }
}
