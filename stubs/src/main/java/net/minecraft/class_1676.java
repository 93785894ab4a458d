// Stand-in for Minecraft's ProjectileEntity (net.minecraft.entity.projectile.ProjectileEntity), not available here.
package net.minecraft;

import java.util.UUID;

/** A projectile with an owner; subclasses move it and test collisions (ProjectileUtil) each tick. */
public abstract class class_1676 extends class_1297 {
    private UUID ownerUuid;
    private class_1297 owner;
    private boolean leftOwner, shot;
    private class_1297 lastDeflectedEntity;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) {
        this.owner = owner;
        this.ownerUuid = owner == null ? null : owner.method_5667();
    }
    public class_1297 method_24921() {
        if (owner != null && !owner.method_31481()) return owner;
        // Here the UUID lookup only covers entities within 512 blocks of the projectile's box,
        // while the game finds the owner by UUID anywhere in the server world.
        if (ownerUuid != null && method_37908() instanceof class_3218 world) {
            for (class_1297 e : world.method_8390(class_1297.class, method_5829().method_1014(512), e -> ownerUuid.equals(e.method_5667()))) return owner = e;
        }
        return null;
    }
    @Override public void method_5773() {
        shot = true;
        if (!leftOwner) leftOwner = shouldLeaveOwner();
        super.method_5773();
    }
    private boolean shouldLeaveOwner() {
        class_1297 o = method_24921();
        return o == null || !o.method_5829().method_1014(1.0).method_994(method_5829().method_18804(method_18798()));
    }
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        // The spread here is Gaussian at 0.0075 per unit of divergence, while the game uses a
        // triangular spread scaled by 0.0172275.
        class_243 v = new class_243(x, y, z).method_1029().method_1031(
                field_5974.method_43059() * 0.0075 * divergence, field_5974.method_43059() * 0.0075 * divergence,
                field_5974.method_43059() * 0.0075 * divergence).method_1021(speed);
        method_18799(v);
        double h = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
        method_36456((float) Math.toDegrees(Math.atan2(v.field_1352, v.field_1350)));
        method_36457((float) Math.toDegrees(Math.atan2(v.field_1351, h)));
        field_5982 = method_36454();
        field_6004 = method_36455();
    }
    /** setVelocity(shooter, pitch, yaw, roll, speed, divergence): along the shooter's look, plus its motion. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double r = Math.PI / 180;
        double f = -Math.sin(yaw * r) * Math.cos(pitch * r), g = -Math.sin((pitch + roll) * r), h = Math.cos(yaw * r) * Math.cos(pitch * r);
        method_7485(f, g, h, speed, divergence);
        class_243 m = shooter.method_18798();
        method_18799(method_18798().method_1031(m.field_1352, shooter.method_24828() ? 0.0 : m.field_1351, m.field_1350));
    }
    protected void method_7488(class_239 hit) {
        if (hit.method_17783() == class_239.class_240.field_1331) method_7454((class_3966) hit);
        else if (hit.method_17783() == class_239.class_240.field_1332) method_24920((class_3965) hit);
    }
    /** hitOrDeflect: an entity may deflect the projectile (getProjectileDeflection) instead of being hit. */
    protected class_9109 method_59860(class_239 hit) {
        if (hit.method_17783() == class_239.class_240.field_1331) {
            class_1297 entity = ((class_3966) hit).method_17782();
            class_9109 deflection = entity.method_56071(this);
            if (deflection != class_9109.field_48346) {
                if (entity != lastDeflectedEntity && method_59859(deflection, entity, method_24921(), false)) lastDeflectedEntity = entity;
                return deflection;
            }
        }
        method_7488(hit);
        return class_9109.field_48346;
    }
    public boolean method_59859(class_9109 deflection, class_1297 deflector, class_1297 owner, boolean fromAttack) {
        deflection.deflect(this, deflector, field_5974);
        if (!method_37908().method_8608()) {
            method_7432(owner);
            method_59525(deflector, fromAttack);
        }
        return true;
    }
    protected void method_59525(class_1297 deflector, boolean fromAttack) {}
    protected void method_7454(class_3966 hit) {}
    /** onBlockHit: the struck block's onProjectileHit */
    protected void method_24920(class_3965 hit) { method_37908().method_8320(hit.method_17777()).method_26175(method_37908(), method_37908().method_8320(hit.method_17777()), hit, this); }
    /** canHit: living, not removed, and not the owner until the projectile has left it. */
    protected boolean method_26958(class_1297 entity) {
        if (!entity.method_5805() || !entity.method_5863() || entity.method_7325()) return false;
        // Only the owner itself is spared here, while the game also spares entities linked to the
        // owner through a vehicle until the projectile has left.
        return leftOwner || entity != method_24921();
    }
    @Override protected void method_5652(class_2487 nbt) {
        // The game instead saves one "Owner" UUID tag and writes LeftOwner only when true.
        if (ownerUuid != null) { nbt.method_10544("OwnerMost", ownerUuid.getMostSignificantBits()); nbt.method_10544("OwnerLeast", ownerUuid.getLeastSignificantBits()); }
        nbt.method_10556("LeftOwner", leftOwner);
        nbt.method_10556("HasBeenShot", shot);
    }
    @Override protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("OwnerMost")) { ownerUuid = new UUID(nbt.method_10537("OwnerMost"), nbt.method_10537("OwnerLeast")); owner = null; }
        leftOwner = nbt.method_10577("LeftOwner");
        shot = nbt.method_10577("HasBeenShot");
    }
}
