// Stand-in for Minecraft's Sherds (net.minecraft.block.entity.Sherds), not available here.
package net.minecraft;

import java.util.Optional;

public record class_8526(Optional<class_1792> comp_1488, Optional<class_1792> comp_1489, Optional<class_1792> comp_1490, Optional<class_1792> comp_1491) {
    public static final class_8526 field_46655 = new class_8526(Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty());

    public class_8526(class_1792 back, class_1792 left, class_1792 right, class_1792 front) {
        this(Optional.of(back), Optional.of(left), Optional.of(right), Optional.of(front));
    }
}
