// Stand-in for Fabric API's ItemGroupEvents (net.fabricmc.fabric.api.itemgroup.v1), not available here.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1761;
import net.minecraft.class_5321;

/** Fired by ItemGroup.updateEntries once its own entries are collected. */
public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> BY_KEY = new HashMap<>();

    public static final Event<ModifyEntriesAll> MODIFY_ENTRIES_ALL = EventFactory.createArrayBacked(ModifyEntriesAll.class,
            listeners -> (group, entries) -> { for (ModifyEntriesAll l : listeners) l.modifyEntries(group, entries); });

    private ItemGroupEvents() { }

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> key) {
        return BY_KEY.computeIfAbsent(key, k -> EventFactory.createArrayBacked(ModifyEntries.class,
                listeners -> entries -> { for (ModifyEntries l : listeners) l.modifyEntries(entries); }));
    }

    @FunctionalInterface
    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }

    @FunctionalInterface
    public interface ModifyEntriesAll {
        void modifyEntries(class_1761 group, FabricItemGroupEntries entries);
    }
}
