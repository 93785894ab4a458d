// Stand-in for Minecraft's BlockLootTableGenerator (net.minecraft.data.server.loottable.BlockLootTableGenerator), not available here.
package net.minecraft;

import java.util.*;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.impl.datagen.Json;

/** Block loot tables, as the vanilla helpers build them (members Fabric's datagen makes public are public). */
public abstract class class_7788 {
    private static final class_5341.class_210 SILK_TOUCH = () -> class_5341.of("match_tool", "predicate", Json.obj("predicates",
            Json.obj("minecraft:enchantments", java.util.List.of(Json.obj("enchantments", "minecraft:silk_touch", "levels", Json.obj("min", 1))))));
    private static final class_5341.class_210 SHEARS = () -> class_5341.of("match_tool", "predicate", Json.obj("items", "minecraft:shears"));
    private static final class_5341.class_210 SURVIVES_EXPLOSION = () -> class_5341.of("survives_explosion");
    private static final float[] STICK_CHANCES = {0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};
    protected final Map<class_5321<class_52>, class_52.class_53> lootTables = new LinkedHashMap<>();

    /** generate */
    public abstract void method_10379();

    /** accept: runs generate and hands over every table. */
    public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> out) {
        method_10379();
        // The tables are handed over as collected, with no check that each block has one;
        // Minecraft's throws for a missing table or a table for a non-block.
        lootTables.forEach(out);
    }

    private static class_5321<class_52> key(class_2248 block) { return block.method_26162(); }

    /** addDrop */
    public void method_45988(class_2248 block, class_52.class_53 table) { lootTables.put(key(block), table); }

    /** addDrop: the block itself */
    public void method_46025(class_2248 block) { method_45988(block, method_45976(block)); }

    /** addDropWithSilkTouch */
    public void method_46024(class_2248 block) { method_45988(block, method_46003(block)); }

    /** addPottedPlantDrops */
    public void method_46023(class_2248 pot) {
        class_52.class_53 table = class_52.method_324().method_336(pool(new class_85.Basic("item", "name", "minecraft:flower_pot"), SURVIVES_EXPLOSION));
        // A block that is not a flower pot gets only the pot pool here, where Minecraft's cast
        // would fail.
        if (pot instanceof class_2362 p) table.method_336(pool(class_77.method_411(p.method_16231()), SURVIVES_EXPLOSION));
        method_45988(pot, table);
    }

    private static class_55.class_56 pool(class_79.class_80<?> entry, class_5341.class_210 condition) {
        class_55.class_56 pool = class_55.method_347().method_352(class_44.method_32448(1.0F)).method_351(entry);
        return condition == null ? pool : pool.method_356(condition);
    }

    /** drops */
    public class_52.class_53 method_45976(class_1935 drop) {
        // This always adds the survives-explosion condition; Minecraft's leaves it off for
        // explosion-immune items.
        return class_52.method_324().method_336(pool(class_77.method_411(drop), SURVIVES_EXPLOSION));
    }

    /** applyExplosionDecay */
    public <T extends class_116<T>> T method_45977(class_1935 drop, class_116<T> builder) {
        // This always adds explosion decay and ignores the drop; Minecraft's skips decay for
        // explosion-immune items.
        return builder.method_438(() -> new class_120(Json.obj("function", "minecraft:explosion_decay")));
    }

    /** dropsWithSilkTouch: only with silk touch */
    public static class_52.class_53 method_46003(class_1935 drop) {
        return class_52.method_324().method_336(pool(class_77.method_411(drop), SILK_TOUCH));
    }

    /** dropsWithSilkTouch: the block with silk touch, else the given entry */
    public static class_52.class_53 method_45989(class_2248 block, class_79.class_80<?> otherwise) {
        return class_52.method_324().method_336(pool(class_77.method_411(block).method_421(SILK_TOUCH).method_417(otherwise), null));
    }

    /** oreDrops: the item with fortune, else the block with silk touch */
    public class_52.class_53 method_45981(class_2248 ore, class_1792 item) {
        return method_45989(ore, method_45977(ore, class_77.method_411(item).method_438(class_120.of("apply_bonus",
                "enchantment", "minecraft:fortune", "formula", "minecraft:ore_drops"))));
    }

    /** slabDrops: two from a double slab */
    public class_52.class_53 method_45980(class_2248 slab) {
        class_120.class_121<?> two = class_120.of("set_count", "count", new class_44(2.0F), "add", false)
                .method_524(() -> class_5341.of("block_state_property", "block", slab, "properties", Json.obj("type", "double")));
        return class_52.method_324().method_336(pool(method_45977(slab, class_77.method_411(slab).method_438(two)), null));
    }

    /** doorDrops: from the lower half only */
    public class_52.class_53 method_46022(class_2248 door) {
        return class_52.method_324().method_336(pool(class_77.method_411(door).method_421(() -> class_5341.of("block_state_property",
                "block", door, "properties", Json.obj("half", "lower"))), SURVIVES_EXPLOSION));
    }

    /** leavesDrops: leaves with shears or silk touch, else the sapling (and sticks) by fortune chance */
    public class_52.class_53 method_45986(class_2248 leaves, class_2248 sapling, float... chances) {
        class_5341.class_210 shearsOrSilk = () -> class_5341.of("any_of", "terms", java.util.List.of(SHEARS.build(), SILK_TOUCH.build()));
        class_5341.class_210 neither = () -> class_5341.of("inverted", "term", shearsOrSilk.build());
        class_79.class_80<?> saplingEntry = class_77.method_411(sapling).method_421(SURVIVES_EXPLOSION)
                .method_421(() -> class_5341.of("table_bonus", "enchantment", "minecraft:fortune", "chances", chances));
        class_79.class_80<?> sticks = method_45977(leaves, class_77.method_411(class_1802.field_8600)
                .method_438(class_120.of("set_count", "count", class_5662.method_32462(1.0F, 2.0F), "add", false)))
                .method_421(() -> class_5341.of("table_bonus", "enchantment", "minecraft:fortune", "chances", STICK_CHANCES));
        return class_52.method_324()
                .method_336(pool(class_77.method_411(leaves).method_421(shearsOrSilk).method_417(saplingEntry), null))
                .method_336(pool(sticks, neither));
    }
}
