// Stand-in for Minecraft's World (net.minecraft.world.World), not available here; block states by position, entities, ticks, time and light in memory.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1936, AutoCloseable {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.field_41223, class_2960.method_60656("overworld"));
    public final class_5819 field_9229 = class_5819.method_43047();
    public final boolean field_9236;
    private final class_5321<class_1937> registryKey;
    @Nullable protected class_5455 registryManager;
    private final class_1928 gameRules = new class_1928();
    @Nullable private class_8109 damageSources;
    protected final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Map<class_2338, Integer> blockLight = new HashMap<>();
    private final Map<class_2338, Integer> skyLight = new HashMap<>();
    protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private int maxBuiltY = Integer.MIN_VALUE;
    /** The state of a position nothing was set at (air when null); see setTerrain. */
    @Nullable private Function<class_2338, class_2680> terrain;
    private int updateDepth;
    protected long time;
    protected long timeOfDay;
    protected boolean raining;
    protected boolean thundering;
    /** Biome at a position; set by whoever builds the world (plains when unset). */
    @Nullable public Function<class_2338, class_6880<class_1959>> biomeSource;

    /** Sounds played, in order (recorded, not played). */
    public final List<PlayedSound> sounds = new ArrayList<>();
    /** Particles added or spawned, in order (recorded, not drawn). */
    public final List<SpawnedParticle> particles = new ArrayList<>();
    /** World events (id, pos, data) synced, in order. */
    public final List<int[]> worldEvents = new ArrayList<>();
    /** Entity status bytes sent, in order. */
    public final List<EntityStatus> entityStatuses = new ArrayList<>();

    public record PlayedSound(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) { }
    public record SpawnedParticle(class_2394 effect, double x, double y, double z, double dx, double dy, double dz, int count, double speed) { }
    public record EntityStatus(class_1297 entity, byte status) { }
    protected record ScheduledTick(class_2338 pos, class_2248 block, long triggerTime) { }

    protected class_1937(class_5321<class_1937> registryKey, boolean isClient, @Nullable class_5455 registryManager) {
        this.registryKey = registryKey;
        this.field_9236 = isClient;
        this.registryManager = registryManager;
    }

    @Override public void close() { }

    public class_5321<class_1937> method_27983() { return registryKey; }
    @Override public class_5455 method_30349() { return registryManager; }
    @Override public boolean method_8608() { return field_9236; }

    public class_1928 method_8450() { return gameRules; }

    public class_8109 method_48963() {
        if (damageSources == null) damageSources = new class_8109(method_30349());
        return damageSources;
    }

    @Override public class_5819 method_8409() { return field_9229; }

    /**
     * Always null in this stub, where vanilla's server world returns its server.
     */
    @Override @Nullable
    public net.minecraft.server.MinecraftServer method_8503() { return null; }

    // ---- height, blocks ----

    @Override public int method_31605() { return 384; }
    /**
     * Height 384 from Y -64, the overworld's values, are fixed for every dimension here, while
     * vanilla reads both from the dimension type.
     */
    @Override public int method_31607() { return -64; }

    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 state = blocks.get(pos);
        return state != null ? state : terrain != null ? terrain.apply(pos) : class_2246.field_10124.method_9564();
    }

    /** Gives every position nothing was set at the terrain's state (no higher than topY), e.g. the launcher's flat ground. */
    public void setTerrain(Function<class_2338, class_2680> terrain, int topY) {
        this.terrain = terrain;
        maxBuiltY = Math.max(maxBuiltY, topY);
    }

    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }

    @Override @Nullable
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** All block entities, by position. */
    public Map<class_2338, class_2586> blockEntities() { return blockEntities; }

    /**
     * Only flags 1 (notify neighbours) and 64 (moved) are read, while vanilla also syncs clients
     * under flag 2 and updates neighbour shapes unless flag 16 is set; this stub does neither.
     */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (method_31606(pos)) return false;
        pos = pos.method_10062();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        boolean moved = (flags & 64) != 0;
        if (state.method_27852(class_2246.field_10124) && terrain == null) blocks.remove(pos);
        else {
            blocks.put(pos, state);
            maxBuiltY = Math.max(maxBuiltY, pos.method_10264());
        }
        boolean changed = old.method_26204() != state.method_26204();
        if (changed) {
            if (!field_9236) old.method_26197(this, pos, state, moved);
            class_2586 removed = blockEntities.remove(pos);
            if (removed != null) removed.method_11012();
        }
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 be = blockEntities.get(pos);
            if (be == null) {
                be = provider.method_10123(pos, state);
                if (be != null) {
                    be.method_31662(this);
                    blockEntities.put(pos, be);
                }
            } else be.method_31664(state);
        }
        if (changed && !field_9236) state.method_26182(this, pos, old, moved);
        if ((flags & 1) != 0) method_8408(pos, old.method_26204());
        return true;
    }

    /**
     * Always places air, where vanilla places the fluid's block state, so a waterlogged block
     * would leave water.
     */
    @Override public boolean method_8650(class_2338 pos, boolean move) {
        return method_8652(pos, class_2246.field_10124.method_9564(), 3 | (move ? 64 : 0));
    }

    /**
     * The drop flag, entity and depth are ignored: nothing drops and air always replaces the
     * block, unlike vanilla, which drops loot when drop is true and leaves the fluid's block
     * state.
     */
    @Override public boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breakingEntity, int maxUpdateDepth) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) return false;
        method_8444(null, 2001, pos, 0);
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Override public void method_8408(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 dir : new class_2350[]{class_2350.field_11039, class_2350.field_11034, class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035}) {
            method_8492(pos.method_10093(dir), sourceBlock, pos);
        }
    }

    public void method_8492(class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos) {
        if (field_9236 || updateDepth > 512) return;
        updateDepth++;
        try {
            method_8320(pos).method_26181(this, pos, sourceBlock, sourcePos, false);
        } finally {
            updateDepth--;
        }
    }

    @Override public int method_8624(class_2902.class_2903 heightmap, int x, int z) {
        Predicate<class_2680> test = heightmap.method_16402();
        for (int y = Math.min(maxBuiltY, method_31600() - 1); y >= method_31607(); y--) {
            class_2680 state = method_8320(new class_2338(x, y, z));
            if (!state.method_26215() && test.test(state)) return y + 1;
        }
        return method_31607();
    }

    // ---- redstone ----

    /** getEmittedRedstonePower: weak power of the block at pos towards direction (strong power through solid blocks). */
    public int method_49808(class_2338 pos, class_2350 direction) {
        class_2680 state = method_8320(pos);
        int weak = state.method_26195(this, pos, direction);
        if (!state.method_26212(this, pos)) return weak;
        int strong = 0;
        for (class_2350 dir : class_2350.values()) {
            class_2338 p = pos.method_10093(dir);
            strong = Math.max(strong, method_8320(p).method_26203(this, p, dir));
        }
        return Math.max(weak, strong);
    }

    public boolean method_49803(class_2338 pos) { return method_49804(pos) > 0; }

    public int method_49804(class_2338 pos) {
        int power = 0;
        for (class_2350 dir : class_2350.values()) power = Math.max(power, method_49808(pos.method_10093(dir), dir));
        return power;
    }

    // ---- light ----

    /** Sets the block or sky light level at a position; a negative level clears it back to the computed value. */
    public void setLightLevel(class_1944 type, class_2338 pos, int level) {
        Map<class_2338, Integer> map = type == class_1944.field_9282 ? blockLight : skyLight;
        if (level < 0) map.remove(pos.method_10062());
        else map.put(pos.method_10062(), Math.min(15, level));
    }

    /**
     * getLightLevel: a level set with setLightLevel, else block light = the brightest luminance at pos
     * or one less from a neighbour, and sky light = 15 when no opaque block stands above.
     */
    @Override public int method_8314(class_1944 type, class_2338 pos) {
        Integer set = (type == class_1944.field_9282 ? blockLight : skyLight).get(pos);
        if (set != null) return set;
        // Vanilla spreads light block by block, one level less per step, while here computed block
        // light stops at the direct neighbours and computed sky light is only 15 or 0.
        if (type == class_1944.field_9282) {
            int light = method_8320(pos).method_26213();
            for (class_2350 dir : class_2350.values()) light = Math.max(light, method_8320(pos.method_10093(dir)).method_26213() - 1);
            return light;
        }
        for (int y = pos.method_10264() + 1; y <= maxBuiltY; y++) {
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26225()) return 0;
        }
        return 15;
    }

    // ---- time, weather ----

    @Override public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    public boolean method_8419() { return raining; }

    public float method_30274(float tickDelta) {
        double d = (timeOfDay / 24000.0 - 0.25) - Math.floor(timeOfDay / 24000.0 - 0.25);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float) (d * 2.0 + e) / 3.0F;
    }

    /**
     * Rain and thunder each subtract 5/16 at once, while vanilla multiplies 1 - 5/16 per kind and
     * fades them in, so a full storm gives a factor of 0.375 here against about 0.47 there.
     */
    @Override public int method_8594() {
        double rain = 1.0 - (raining ? 5.0 / 16.0 : 0.0) - (thundering ? 5.0 / 16.0 : 0.0);
        double sky = Math.max(0.0, Math.min(1.0, 0.5 + 2.0 * Math.cos(method_30274(1.0F) * Math.PI * 2)));
        return (int) ((1.0 - sky * rain) * 11.0);
    }

    public boolean method_8530() { return method_8594() < 4; }
    public boolean method_23886() { return !method_8530(); }

    /**
     * Difficulty is fixed at normal (factor 2), and inhabited time and moon size add nothing,
     * unlike vanilla; at timeOfDay 0 this gives 2 × 0.75 = 1.5.
     */
    @Override public class_1266 method_8404(class_2338 pos) {
        float f = Math.max(0.0F, Math.min(1.0F, (timeOfDay - 72000.0F) / 1440000.0F)) * 0.25F;
        return new class_1266(2.0F * (0.75F + f));
    }

    @Override public class_6880<class_1959> method_23753(class_2338 pos) {
        if (biomeSource != null) return biomeSource.apply(pos);
        // Plains when the registry has it, else an entry that matches no biome key.
        return method_30349().method_30530(class_7924.field_41236).method_40264(class_5321.method_29179(class_7924.field_41236, class_2960.method_60656("plains")))
                .<class_6880<class_1959>>map(e -> e).orElseGet(() -> class_6880.method_40223(null));
    }

    // ---- sounds, particles, events ----

    @Override public void method_43128(@Nullable class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(source, x, y, z, sound, category, volume, pitch));
    }

    public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
        sounds.add(new PlayedSound(null, x, y, z, sound, category, volume, pitch));
    }

    @Override public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new SpawnedParticle(parameters, x, y, z, velocityX, velocityY, velocityZ, 0, 1.0));
    }

    @Override public void method_8444(@Nullable class_1657 player, int eventId, class_2338 pos, int data) {
        worldEvents.add(new int[]{eventId, pos.method_10263(), pos.method_10264(), pos.method_10260(), data});
    }

    /**
     * Does nothing here, so no game-event listener hears the event, unlike vanilla.
     */
    @Override public void method_33596(@Nullable class_1297 entity, class_6880<class_5712> event, class_2338 pos) { }
    public void method_8421(class_1297 entity, byte status) { entityStatuses.add(new EntityStatus(entity, status)); }

    // ---- entities ----

    @Override public boolean method_8649(class_1297 entity) {
        // Duplicates are found by integer id here, while vanilla's server world refuses an entity
        // whose UUID is already present.
        if (entities.containsKey(entity.method_5628())) return false;
        entities.put(entity.method_5628(), entity);
        return true;
    }

    @Nullable
    public class_1297 method_8469(int id) { return entities.get(id); }

    /** All entities of this world, in spawn order. */
    public Iterable<class_1297> iterateEntities() { return new ArrayList<>(entities.values()); }

    @Override public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (!e.method_31481() && entityClass.isInstance(e) && e.method_5829().method_994(box) && predicate.test(entityClass.cast(e))) out.add(entityClass.cast(e));
        }
        return out;
    }

    @Override public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities.values()) {
            if (e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @Override public List<? extends class_1657> method_18456() {
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : entities.values()) if (e instanceof class_1657 p && !p.method_31481()) out.add(p);
        return out;
    }

    @Override public void method_39279(class_2338 pos, class_2248 block, int delay) {
        class_2338 p = pos.method_10062();
        for (ScheduledTick t : scheduledTicks) if (t.pos().equals(p) && t.block() == block) return;
        scheduledTicks.add(new ScheduledTick(p, block, time + delay));
    }

    /** One game tick: time, entities (removed ones dropped) and block-entity tickers. */
    public void tick() {
        // Scheduled block ticks, random ticks and weather are not run by this tick, unlike
        // vanilla's server tick.
        time++;
        if (method_8450().method_8355(class_1928.field_19396)) timeOfDay++;
        tickEntities();
        tickBlockEntities();
    }

    protected void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities.values())) if (!e.method_31481()) e.method_5773();
        entities.values().removeIf(class_1297::method_31481);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void tickBlockEntities() {
        for (class_2586 be : new ArrayList<>(blockEntities.values())) {
            if (be.method_11015()) continue;
            class_2680 state = method_8320(be.method_11016());
            if (!(state.method_26204() instanceof class_2343 provider)) continue;
            class_5558 ticker = provider.method_31645(this, state, be.method_11017());
            if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
        }
    }
}
