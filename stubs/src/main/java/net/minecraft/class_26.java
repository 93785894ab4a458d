// Stand-in for Minecraft's PersistentStateManager (net.minecraft.world.PersistentStateManager), not available here; states live in memory by name.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import org.jetbrains.annotations.Nullable;

public class class_26 {
    private final Map<String, class_18> field_17662 = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        T state = method_20786(type, id);
        if (state == null) {
            state = type.constructor().get();
            method_123(id, state);
        }
        return state;
    }

    /**
     * Searches memory only; the game's manager also loads a missing state from its file.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_20786(class_18.class_8645<T> type, String id) { return (T) field_17662.get(id); }
    public void method_123(String id, class_18 state) { field_17662.put(id, state); }
}
