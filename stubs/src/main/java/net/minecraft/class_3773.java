// Stand-in for Minecraft's StructurePieceType (net.minecraft.structure.StructurePieceType), not available here.
package net.minecraft;

/** A registered piece type: rebuilds a saved piece from its NBT. */
public interface class_3773 {
    /** load */
    class_3443 load(class_6625 context, class_2487 nbt);

    /** net.minecraft.structure.StructurePieceType$Simple: a type whose pieces load from NBT alone. */
    interface class_6615 extends class_3773 {
        class_3443 load(class_2487 nbt);

        @Override
        default class_3443 load(class_6625 context, class_2487 nbt) { return load(nbt); }
    }
}
