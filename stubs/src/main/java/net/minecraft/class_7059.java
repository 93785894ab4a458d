// Stand-in for Minecraft's StructureSet (net.minecraft.structure.StructureSet), not available here.
package net.minecraft;

import java.util.List;

/** Structures placed together by one placement (structures, placement). */
public record class_7059(List<class_6880<class_3195>> structures, class_6874 placement) {
    public class_7059(class_6880<class_3195> structure, class_6874 placement) {
        this(List.of(structure), placement);
    }
}
