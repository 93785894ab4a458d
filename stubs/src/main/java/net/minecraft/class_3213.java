// Stand-in for Minecraft's ServerBossBar (net.minecraft.entity.boss.ServerBossBar), not available here.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/** A boss bar shown to a set of players; the in-process client of a player shows it in its boss bar HUD. */
public class class_3213 extends class_1259 {
    private final Set<class_3222> players = new LinkedHashSet<>();
    private boolean visible = true;

    public class_3213(class_2561 name, class_1260 color, class_1261 style) { super(UUID.randomUUID(), name, color, style); }

    public void method_14088(class_3222 player) {
        players.add(player);
        class_310 client = class_310.of(player);
        if (client != null) client.field_1705.method_1740().field_2060.put(method_5407(), this);
    }
    public void method_14089(class_3222 player) {
        players.remove(player);
        class_310 client = class_310.of(player);
        if (client != null) client.field_1705.method_1740().field_2060.remove(method_5407());
    }
    public void method_14094() { for (class_3222 player : java.util.List.copyOf(players)) method_14089(player); }
    public Collection<class_3222> method_14092() { return Collections.unmodifiableSet(players); }
}
