// Stand-in for Minecraft's StructurePiecesCollector (net.minecraft.structure.StructurePiecesCollector), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Gathers the pieces a structure start adds. */
public class class_6626 {
    private final List<class_3443> pieces = new ArrayList<>();

    /** addPiece */
    public void method_35462(class_3443 piece) { pieces.add(piece); }

    public boolean isEmpty() { return pieces.isEmpty(); }

    public List<class_3443> pieces() { return List.copyOf(pieces); }
}
