// Stand-in for Minecraft's Entity (net.minecraft.entity.Entity), not available here.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;
import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** Keeps world, position, velocity, rotation, box, age, id, uuid, tracked data and attachments. */
public abstract class class_1297 implements AttachmentTarget {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();
    private final class_1299<?> type;
    private class_1937 world;
    private int id = CURRENT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch;
    private class_238 box = new class_238(0, 0, 0, 0, 0, 0);
    protected boolean onGround;
    private class_5529 removalReason;
    private class_2561 customName;
    private boolean noGravity, sneaking, invisible, invulnerable;
    final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
    public boolean field_5960;
    public double field_6014, field_6036, field_5969;
    public final class_5819 field_5974 = class_5819.method_43049(ThreadLocalRandom.current().nextLong());
    public float field_5982, field_6004;
    protected final class_2945 field_6011;
    public int field_6012;
    public float field_6017;
    public boolean field_6037;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222(this);
        method_5693(builder);
        this.field_6011 = builder.method_56914();
        method_5814(0, 0, 0);
    }

    protected abstract void method_5693(class_2945.class_9222 builder);
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);
    public void method_5674(class_2940<?> data) {}

    /** tick: saves the previous position and rotation, counts age. */
    public void method_5773() { method_5670(); }
    public void method_5670() {
        field_6014 = x; field_6036 = y; field_5969 = z; field_5982 = yaw; field_6004 = pitch;
        field_6012++;
        // The void cutoff is fixed at y -128 here, while the game compares against the world's
        // bottom y minus 64.
        if (y < -128) method_5650(class_5529.field_26999);
    }

    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public class_5819 method_59922() { return field_5974; }
    public class_5455 method_56673() { return world.method_30349(); }
    public class_8109 method_48923() { return world.method_48963(); }

    // position
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public class_243 method_30950(float delta) {
        return new class_243(field_6014 + (x - field_6014) * delta, field_6036 + (y - field_6036) * delta, field_5969 + (z - field_5969) * delta);
    }
    public void method_5814(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        float w = method_17681() / 2, h = method_17682();
        this.box = new class_238(x - w, y, z - w, x + w, y + h, z + w);
    }
    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x; field_6036 = y; field_5969 = z;
        method_36456(yaw); method_36457(pitch);
        field_5982 = yaw; field_6004 = pitch;
    }
    public final class_238 method_5829() { return box; }
    public float method_17681() { return type == null ? 0.6f : type.method_17685(); }
    public float method_17682() { return type == null ? 1.8f : type.method_17686(); }
    public float method_5751() { return type == null ? 1.62f : type.eyeHeight(); }
    public double method_23320() { return y + method_5751(); }
    public class_243 method_33571() { return new class_243(x, method_23320(), z); }
    public double method_23323(double f) { return y + method_17682() * f; }
    public double method_23319() { return method_23323(field_5974.method_43058()); }
    public double method_23322(double f) { return x + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * f; }
    public double method_23325(double f) { return z + method_17681() * (2.0 * field_5974.method_43058() - 1.0) * f; }
    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }

    // velocity
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { this.velocity = v; }
    public void method_18800(double x, double y, double z) { method_18799(new class_243(x, y, z)); }
    public void method_5762(double x, double y, double z) { method_18799(velocity.method_1031(x, y, z)); }
    /** move by the velocity with a simple floor check (no physics engine). */
    protected void moveByVelocity() {
        double nx = x + velocity.field_1352, ny = y + velocity.field_1351, nz = z + velocity.field_1350;
        onGround = false;
        if (!field_5960 && velocity.field_1351 <= 0 && world != null) {
            if (!world.method_8320(class_2338.method_49637(nx, ny, nz)).method_26215()) {
                ny = Math.floor(ny) + 1;
                onGround = true;
                velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
            } else if (!hasGroundBelow(nx, ny, nz)) {
                // a column without any block below counts as unloaded terrain: nothing falls into it
                ny = y;
                velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
            }
        }
        method_5814(nx, ny, nz);
    }
    private boolean hasGroundBelow(double px, double py, double pz) {
        int bx = (int) Math.floor(px), by = (int) Math.floor(py), bz = (int) Math.floor(pz);
        for (int i = 0; i < 64; i++) if (!world.method_8320(new class_2338(bx, by - i, bz)).method_26215()) return true;
        return false;
    }

    // rotation
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    /**
     * The game's setYaw and setPitch ignore non-finite values, and its setPitch takes the pitch
     * modulo 360 before clamping; here yaw is stored as given and pitch is only clamped.
     */
    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); }
    public void method_5847(float headYaw) {}
    public void method_5636(float bodyYaw) {}
    public final class_243 method_5720() { return method_5631(pitch, yaw); }
    /**
     * tickDelta is ignored here; the game interpolates pitch and yaw between the previous and
     * current tick.
     */
    public class_243 method_5828(float tickDelta) { return method_5631(pitch, yaw); }
    protected final class_243 method_5631(float pitch, float yaw) {
        float f = pitch * (float) (Math.PI / 180), g = -yaw * (float) (Math.PI / 180);
        float h = (float) Math.cos(g), i = (float) Math.sin(g), j = (float) Math.cos(f), k = (float) Math.sin(f);
        return new class_243(i * j, -k, h * j);
    }
    /**
     * Starts at the current eye position and never hits fluids, whatever includeFluids says; the
     * game's raycast starts at the interpolated camera position and honours includeFluids.
     */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_33571();
        class_243 end = start.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        return world.method_17742(new class_3959(start, end, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
    }

    // distances
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }
    public double method_5858(class_1297 e) { return method_5707(e.method_19538()); }
    public double method_5707(class_243 p) {
        double dx = x - p.field_1352, dy = y - p.field_1351, dz = z - p.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    public double method_5649(double px, double py, double pz) { return method_5707(new class_243(px, py, pz)); }

    // state
    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }
    /**
     * Only records the first reason; the game's remove also dismounts passengers and tells the
     * entity's change listener.
     */
    public void method_5650(class_5529 reason) {
        if (removalReason == null) removalReason = reason;
    }
    public void method_31472() { method_5650(class_5529.field_26999); }
    public boolean method_5740() { return noGravity; }
    public void method_5875(boolean noGravity) { this.noGravity = noGravity; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5767() { return invisible; }
    public boolean method_5799() { return false; }
    public boolean method_7325() { return false; }
    public boolean method_5732() { return true; }
    public boolean method_5810() { return false; }
    public boolean method_5863() { return false; }
    /**
     * A fixed 64-block cutoff; the game scales the limit by the bounding box's average side length
     * and a render distance multiplier.
     */
    public boolean method_5640(double distance) { return distance < 64 * 64; }
    public boolean method_5822(boolean allowVehicles) { return true; }
    protected boolean method_5776() { return false; }
    /**
     * Only removal and the invulnerable flag count here; in the game, creative-player sources also
     * get past the flag, and fire-immune entities and fall-damage-immune types are covered too.
     */
    public boolean method_5679(class_1282 source) {
        return method_31481() || invulnerable && !source.method_48789(class_8103.field_42242);
    }
    public boolean method_5722(class_1297 other) { return false; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public void method_5711(byte status) {}
    public void method_5742(class_3222 player) {}
    protected void method_5712(class_2338 pos, class_2680 state) {}
    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 pos) {}
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 source) { return false; }
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, method_5634(), volume, pitch);
    }
    public class_3419 method_5634() { return class_3419.field_15254; }
    public void method_32876(class_6880<?> event) {}

    // names
    public class_2561 method_5797() { return customName; }
    public void method_5665(class_2561 name) { this.customName = name; }
    public boolean method_16914() { return customName != null; }
    public class_2561 method_5477() { return customName != null ? customName : type.method_5897(); }
    public class_2561 method_5476() { return method_5477(); }

    // drops
    public class_1542 method_5706(class_1935 item) { return method_5775(new class_1799(item)); }
    public class_1542 method_5775(class_1799 stack) { return method_5699(stack, 0); }
    /**
     * The dropped item gets no pickup delay here, unlike the game, which sets the default delay
     * before spawning it.
     */
    public class_1542 method_5699(class_1799 stack, float yOffset) {
        if (stack.method_7960() || world.method_8608()) return null;
        class_1542 item = new class_1542(world, x, y + yOffset, z, stack);
        world.method_8649(item);
        return item;
    }

    public class_9109 method_56071(class_1676 projectile) {
        return class_9109.field_48346;
    }

    /** writeNbt: position, motion, rotation, uuid, name, persistent attachments, then the custom data. */
    public class_2487 method_5647(class_2487 nbt) {
        // Position, motion and rotation go in as separate PosX to Pitch values, where the game
        // writes Pos, Motion and Rotation lists, so the two formats do not match.
        nbt.method_10549("PosX", x); nbt.method_10549("PosY", y); nbt.method_10549("PosZ", z);
        nbt.method_10549("MotionX", velocity.field_1352); nbt.method_10549("MotionY", velocity.field_1351); nbt.method_10549("MotionZ", velocity.field_1350);
        nbt.method_10548("Yaw", yaw); nbt.method_10548("Pitch", pitch);
        nbt.method_25927("UUID", uuid);
        nbt.method_10556("NoGravity", noGravity);
        AttachmentType.writeAll(this, nbt);
        method_5652(nbt);
        return nbt;
    }
    public void method_5651(class_2487 nbt) {
        method_5814(nbt.method_10574("PosX"), nbt.method_10574("PosY"), nbt.method_10574("PosZ"));
        velocity = new class_243(nbt.method_10574("MotionX"), nbt.method_10574("MotionY"), nbt.method_10574("MotionZ"));
        yaw = nbt.method_10583("Yaw"); pitch = nbt.method_10583("Pitch");
        if (nbt.method_10545("UUID")) uuid = nbt.method_25926("UUID");
        noGravity = nbt.method_10577("NoGravity");
        AttachmentType.readAll(this, nbt);
        method_5749(nbt);
    }

    // Fabric attachments (AttachmentTarget)
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        A value = getAttached(type);
        if (value == null && type.initializer() != null) setAttached(type, value = type.initializer().get());
        return value;
    }
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        A old = (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
        type.onSet(this, value);
        return old;
    }
    public boolean hasAttached(AttachmentType<?> type) { return attachments.containsKey(type); }

    @Override public String toString() { return getClass().getSimpleName() + "[id " + id + ", " + x + ", " + y + ", " + z + "]"; }

    public enum class_5529 {
        field_26998, field_26999, field_27000, field_27001, field_27002;
    }
}
