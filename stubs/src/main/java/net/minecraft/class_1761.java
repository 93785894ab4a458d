// Stand-in for Minecraft's ItemGroup (net.minecraft.item.ItemGroup), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** A creative tab: title, icon and entries collected when updateEntries runs (then Fabric's modify events). */
public class class_1761 {
    private final class_2561 displayName;
    /**
     * Runs on every getIcon call in this stub; vanilla calls it once and keeps the stack.
     */
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;
    private List<class_1799> displayStacks = List.of();
    private List<class_1799> searchTabStacks = List.of();

    protected class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }
    /** getDisplayName */
    public class_2561 method_7737() { return displayName; }
    /** getIcon */
    public class_1799 method_7747() { return iconSupplier.get(); }
    /** getDisplayStacks */
    public List<class_1799> method_47313() { return displayStacks; }

    /** updateEntries: runs the collector, then ItemGroupEvents for this group's key and for all groups */
    public void method_47306(class_8128 context) {
        List<class_1799> display = new ArrayList<>(), search = new ArrayList<>();
        entryCollector.accept(context, (stack, visibility) -> {
            if (stack.method_7947() != 1) throw new IllegalArgumentException("Stack size must be exactly 1");
            // Vanilla's message also names the tab and shows the stack's hover text; this one
            // appends only the stack's toString.
            if (visibility != class_7705.field_40193 && display.stream().anyMatch(s -> class_1799.method_31577(s, stack)))
                throw new IllegalStateException("Accidentally adding the same item stack twice " + stack + " to a Creative Mode Tab");
            if (visibility != class_7705.field_40193) display.add(stack);
            if (visibility != class_7705.field_40192) search.add(stack);
        });
        FabricItemGroupEntries entries = new FabricItemGroupEntries(context, display, search);
        class_7923.field_44687.method_29113(this).ifPresent(key -> ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(entries));
        ItemGroupEvents.MODIFY_ENTRIES_ALL.invoker().modifyEntries(this, entries);
        this.displayStacks = List.copyOf(display);
        this.searchTabStacks = List.copyOf(search);
    }

    /** net.minecraft.item.ItemGroup$Builder */
    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> { };

        /** displayName */
        public class_7913 method_47321(class_2561 displayName) { this.displayName = displayName; return this; }
        /** icon */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) { this.iconSupplier = iconSupplier; return this; }
        /** entries */
        public class_7913 method_47317(class_7914 entryCollector) { this.entryCollector = entryCollector; return this; }
        /** build */
        public class_1761 method_47324() { return new class_1761(displayName, iconSupplier, entryCollector); }
    }

    /** net.minecraft.item.ItemGroup$DisplayContext */
    public record class_8128(class_7699 comp_1251, boolean comp_1252, class_7225.class_7874 comp_1253) { }

    /** net.minecraft.item.ItemGroup$EntryCollector */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** net.minecraft.item.ItemGroup$Entries */
    @FunctionalInterface
    public interface class_7704 {
        /** add */
        void method_45417(class_1799 stack, class_7705 visibility);
        /** add */
        default void method_45420(class_1799 stack) { method_45417(stack, class_7705.field_40191); }
        /** add */
        default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
    }

    /** net.minecraft.item.ItemGroup$StackVisibility */
    public enum class_7705 {
        /** PARENT_AND_SEARCH_TABS */ field_40191,
        /** PARENT_TAB_ONLY */ field_40192,
        /** SEARCH_TAB_ONLY */ field_40193
    }
}
