package com.taltaro.block.custom;

import net.minecraft.class_2350;
import net.minecraft.class_3542;

/**
 * The orientation of a {@link MirrorBlock}: the pane joins its {@link #first} and {@link #second}
 * directions, sending a beam that arrives from one of them out through the other. 12
 * combinations: four upright, four facing up and four facing down.
 */
public enum MirrorOrientation implements class_3542 {
    NORTH_EAST(class_2350.field_11043, class_2350.field_11034),
    EAST_SOUTH(class_2350.field_11034, class_2350.field_11035),
    SOUTH_WEST(class_2350.field_11035, class_2350.field_11039),
    WEST_NORTH(class_2350.field_11039, class_2350.field_11043),
    UP_NORTH(class_2350.field_11036, class_2350.field_11043),
    UP_EAST(class_2350.field_11036, class_2350.field_11034),
    UP_SOUTH(class_2350.field_11036, class_2350.field_11035),
    UP_WEST(class_2350.field_11036, class_2350.field_11039),
    DOWN_NORTH(class_2350.field_11033, class_2350.field_11043),
    DOWN_EAST(class_2350.field_11033, class_2350.field_11034),
    DOWN_SOUTH(class_2350.field_11033, class_2350.field_11035),
    DOWN_WEST(class_2350.field_11033, class_2350.field_11039);

    private final class_2350 first;
    private final class_2350 second;

    MirrorOrientation(class_2350 first, class_2350 second) {
        this.first = first;
        this.second = second;
    }

    public class_2350 first() {
        return first;
    }

    public class_2350 second() {
        return second;
    }

    public boolean isUpright() {
        // Upright panes have a horizontal first direction. Panes facing up or down have a vertical
        // one.
        return first.method_10166().method_10179();
    }

    /**
     * The side a beam entering from {@code from} leaves by: {@link #second} for {@link #first} and
     * the other way round; {@code null} for any other side.
     */
    public class_2350 exitFor(class_2350 from) {
        // Enum constants are compared by identity.
        if (from == first) {
            return second;
        }
        if (from == second) {
            return first;
        }
        // A null here makes MirrorBlock.reflect report that the beam passes untouched.
        return null;
    }

    /** The same tilt with the pane turned a quarter round horizontally. */
    public MirrorOrientation rotated() {
        return switch (this) {
            case NORTH_EAST -> EAST_SOUTH;
            case EAST_SOUTH -> SOUTH_WEST;
            case SOUTH_WEST -> WEST_NORTH;
            case WEST_NORTH -> NORTH_EAST;
            case UP_NORTH -> UP_EAST;
            case UP_EAST -> UP_SOUTH;
            case UP_SOUTH -> UP_WEST;
            case UP_WEST -> UP_NORTH;
            case DOWN_NORTH -> DOWN_EAST;
            case DOWN_EAST -> DOWN_SOUTH;
            case DOWN_SOUTH -> DOWN_WEST;
            case DOWN_WEST -> DOWN_NORTH;
        };
    }

    /** Steps around the three axes: a standing pane tilts to face up, a pane facing up tilts to
     * face down, and a pane facing down stands upright again. */
    public MirrorOrientation tilted() {
        // Upright panes keep their first direction, tilted panes their second. NORTH_EAST goes to
        // UP_NORTH, then DOWN_NORTH, then back to NORTH_EAST.
        class_2350 horizontal = isUpright() ? first : second;
        // 0 means upright, 1 facing up, 2 facing down.
        return switch (isUpright() ? 0 : first == class_2350.field_11036 ? 1 : 2) {
            case 0 -> of(class_2350.field_11036, horizontal);
            case 1 -> of(class_2350.field_11033, horizontal);
            default -> upright(horizontal);
        };
    }

    /** The orientation whose first direction is {@code first} and second is {@code second}, or
     * {@code NORTH_EAST} when there is no such pane. */
    public static MirrorOrientation of(class_2350 first, class_2350 second) {
        // Any vertical direction paired with a horizontal one always matches. The fallback catches
        // horizontal pairs not listed, such as NORTH with WEST.
        for (MirrorOrientation o : values()) {
            if (o.first == first && o.second == second) {
                return o;
            }
        }
        return NORTH_EAST;
    }

    /** The upright orientation whose first direction is the given one; {@code NORTH_EAST} for any
     * other direction. */
    public static MirrorOrientation upright(class_2350 first) {
        return switch (first) {
            // NORTH falls to the default, which is the right pane for it anyway.
            case field_11034 -> EAST_SOUTH;
            case field_11035 -> SOUTH_WEST;
            case field_11039 -> WEST_NORTH;
            default -> NORTH_EAST;
        };
    }

    @Override
    public String method_15434() {
        // The lower-cased constant name is the stored state value. Renaming a constant changes
        // what saved blocks read back.
        return name().toLowerCase();
    }
}
