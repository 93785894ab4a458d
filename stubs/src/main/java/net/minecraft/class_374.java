// Stand-in for Minecraft's ToastManager (net.minecraft.client.toast.ToastManager), not available here.
package net.minecraft;

import java.util.*;

/** Keeps the queued toasts and draws the visible ones (up to 5) with the time since each appeared. */
public class class_374 {
    /** Every toast ever added, in order. */
    public final List<class_368> added = new ArrayList<>();
    /** Visible toasts and the time (ms) each was first drawn. */
    public final Map<class_368, Long> visible = new LinkedHashMap<>();
    public final List<class_368> queued = new ArrayList<>();

    /** add */
    public void method_1999(class_368 toast) {
        added.add(toast);
        queued.add(toast);
    }

    /** getNotificationDisplayTimeMultiplier */
    public double method_48221() { return 1.0; }

    /** draw: each visible toast draws itself; hidden ones are removed and queued ones move up */
    public void method_2003(class_332 context, long now) {
        while (visible.size() < 5 && !queued.isEmpty()) visible.put(queued.remove(0), now);
        int y = 0;
        for (var it = visible.entrySet().iterator(); it.hasNext(); ) {
            var entry = it.next();
            context.method_51448().method_22903();
            context.method_51448().method_46416(context.method_51421() - entry.getKey().method_29049(), y, 800);
            class_368.class_369 shown = entry.getKey().method_1986(context, this, now - entry.getValue());
            context.method_51448().method_22909();
            y += entry.getKey().method_29050();
            if (shown == class_368.class_369.field_2209) it.remove();
        }
    }
}
