// Stand-in for Minecraft's StructurePiece (net.minecraft.structure.StructurePiece), not available here.
package net.minecraft;

/** One piece of a structure: its type, chain length and bounding box; it places its blocks chunk by chunk. */
public abstract class class_3443 {
    protected final class_3773 type;
    protected int chainLength;
    /** boundingBox */
    protected class_3341 field_15315;

    protected class_3443(class_3773 type, int chainLength, class_3341 boundingBox) {
        this.type = type;
        this.chainLength = chainLength;
        this.field_15315 = boundingBox;
    }

    /** Reads the chain length ("GD") and box ("BB": minX, minY, minZ, maxX, maxY, maxZ). */
    public class_3443(class_3773 type, class_2487 nbt) {
        this(type, nbt.method_10550("GD"), box(nbt.method_10561("BB")));
    }

    private static class_3341 box(int[] a) { return new class_3341(a[0], a[1], a[2], a[3], a[4], a[5]); }

    /** toNbt: id, box, chain length, then the piece's own data. */
    public final class_2487 method_14946(class_6625 context) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", class_7923.field_41146.method_10221(type).toString());
        class_3341 b = field_15315;
        nbt.method_10539("BB", new int[] {b.method_35415(), b.method_35416(), b.method_35417(), b.method_35418(),
                b.method_35419(), b.method_35420()});
        nbt.method_10569("GD", chainLength);
        method_14943(context, nbt);
        return nbt;
    }

    /** writeNbt: the piece's own data. */
    protected abstract void method_14943(class_6625 context, class_2487 nbt);

    /** generate: places the part of the piece inside chunkBox. */
    public abstract void method_14931(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator,
                                      class_5819 random, class_3341 chunkBox, class_1923 chunkPos, class_2338 pivot);

    /** getBoundingBox */
    public class_3341 method_14935() { return field_15315; }

    /** getType */
    public class_3773 method_16653() { return type; }
}
