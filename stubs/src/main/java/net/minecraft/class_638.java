// Stand-in for Minecraft's ClientWorld (net.minecraft.client.world.ClientWorld), not available here.
package net.minecraft;

import java.util.*;
import org.jetbrains.annotations.Nullable;

public class class_638 extends class_1937 {
    private final class_310 client;

    public class_638(class_310 client, class_5321<class_1937> registryKey, @Nullable class_5455 registryManager) {
        super(registryKey, true, registryManager);
        this.client = client;
    }

    /** getPlayers */
    @Override
    public List<class_742> method_18456() {
        List<class_742> players = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_742 p && !p.method_31481()) players.add(p);
        return players;
    }

    /** getEntities */
    public Iterable<class_1297> method_18112() { return iterateEntities(); }

    /** doRandomBlockDisplayTicks: each stored block within 32 of the centre gets one randomDisplayTick */
    public void method_2941(int centerX, int centerY, int centerZ) {
        for (Map.Entry<class_2338, class_2680> e : new ArrayList<>(blocks.entrySet())) {
            class_2338 p = e.getKey();
            if (Math.abs(p.method_10263() - centerX) <= 32 && Math.abs(p.method_10264() - centerY) <= 32 && Math.abs(p.method_10260() - centerZ) <= 32) {
                e.getValue().method_26204().method_9496(e.getValue(), this, p, field_9229);
            }
        }
    }

    /** addParticle: recorded, and made by the registered factory when this is the client's world */
    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        super.method_8406(effect, x, y, z, vx, vy, vz);
        if (client.field_1687 == this && client.field_1713 != null) client.field_1713.method_3056(effect, x, y, z, vx, vy, vz);
    }
}
