// Stand-in for Minecraft's ServerWorld (net.minecraft.server.world.ServerWorld), not available here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

/**
 * Particles only go into the particles list and are never sent, and the ticking supplier is
 * ignored, so distance never affects particle results here.
 */
public class class_3218 extends class_1937 implements class_5281 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager = new class_26();
    @Nullable private class_5138 structureAccessor;
    /** The world seed (0 unless set). */
    public long seed;

    /** The overworld of the server. */
    public class_3218(MinecraftServer server) { this(server, class_1937.field_25179); }

    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(key, false, null);
        this.server = server;
    }

    @Override public MinecraftServer method_8503() { return server; }
    @Override public class_5455 method_30349() { return server.method_30611(); }
    @Override public class_1928 method_8450() { return server.method_3767(); }
    @Override public class_3218 method_8410() { return this; }
    /**
     * The seed is read from the public field above, unlike Minecraft, which reads it from the
     * server's save properties.
     */
    @Override public long method_8412() { return seed; }

    public class_26 method_17983() { return persistentStateManager; }

    public class_5138 method_27056() {
        if (structureAccessor == null) structureAccessor = new class_5138();
        return structureAccessor;
    }

    public void method_29199(long timeOfDay) { this.timeOfDay = timeOfDay; }

    // ---- players ----

    @Override public List<class_3222> method_18456() { return method_18766(p -> true); }

    public List<class_3222> method_18766(Predicate<? super class_3222> predicate) {
        List<class_3222> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_3222 p && !p.method_31481() && predicate.test(p)) out.add(p);
        return out;
    }

    public void method_18211(class_3222 player) { method_8649(player); }

    // ---- particles ----

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new SpawnedParticle(particle, x, y, z, deltaX, deltaY, deltaZ, count, speed));
        // Counts every player in the world that is not removed, unlike Minecraft, which counts
        // only the players near enough to be sent the particle.
        return method_18456().size();
    }

    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        particles.add(new SpawnedParticle(particle, x, y, z, deltaX, deltaY, deltaZ, count, speed));
        // Always true, ignoring viewer, force and distance, unlike Minecraft, which returns false
        // when the viewer is too far away or in another world.
        return true;
    }

    // ---- ticking ----

    /** tick: time, scheduled block ticks, random ticks, entities, block entities. */
    public void method_18765(BooleanSupplier shouldKeepTicking) { tick(); }

    @Override public void tick() {
        time++;
        if (method_8450().method_8355(class_1928.field_19396)) timeOfDay++;
        runScheduledTicks();
        randomTicks();
        tickEntities();
        tickBlockEntities();
    }

    private void runScheduledTicks() {
        List<ScheduledTick> due = new ArrayList<>();
        scheduledTicks.removeIf(t -> {
            if (t.triggerTime() > time) return false;
            due.add(t);
            return true;
        });
        due.sort((a, b) -> Long.compare(a.triggerTime(), b.triggerTime()));
        for (ScheduledTick t : due) {
            class_2680 state = method_8320(t.pos());
            if (state.method_27852(t.block())) state.method_26202(this, t.pos(), field_9229);
        }
    }

    /** Each stored block that ticks randomly gets a tick with chance randomTickSpeed/4096, as with 3 picks per 16x16x16 section. */
    private void randomTicks() {
        int speed = method_8450().method_8356(class_1928.field_19399);
        if (speed <= 0) return;
        List<Map.Entry<class_2338, class_2680>> picked = new ArrayList<>();
        for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
            if (field_9229.method_43048(4096) < speed && e.getValue().method_26229()) picked.add(Map.entry(e.getKey(), e.getValue()));
        }
        for (Map.Entry<class_2338, class_2680> e : picked) {
            class_2680 state = method_8320(e.getKey());
            if (state.method_26229()) state.method_26199(this, e.getKey(), field_9229);
        }
    }
}
