// Stand-in for Minecraft's MobEntity (net.minecraft.entity.mob.MobEntity), not available here.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** A living entity with goals, a target, navigation (recorded, no pathfinding), look and move controls. */
public abstract class class_1308 extends class_1309 {
    public final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    protected class_1333 field_6206;
    protected class_1335 field_6207;
    protected class_1408 field_6189;
    protected int field_6194;
    private class_1309 target;
    private boolean persistent;
    private final Map<class_7, Float> pathfindingPenalties = new EnumMap<>(class_7.class);

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.field_6206 = new class_1333(this);
        this.field_6207 = new class_1335(this);
        this.field_6189 = method_5965(world);
        if (world != null && !world.method_8608()) method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23721);
    }
    protected void method_5959() {}
    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }
    public class_1408 method_5942() { return field_6189; }
    public class_1333 method_5988() { return field_6206; }
    public class_1335 method_5962() { return field_6207; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public boolean method_5947() { return persistent; }
    public void method_5971() { persistent = true; }
    public boolean method_17326() { return false; }
    public void method_5941(class_7 type, float penalty) { pathfindingPenalties.put(type, penalty); }
    /** initialize: called when spawned naturally, by an egg or a structure. */
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 entityData) { return entityData; }
    protected void method_5958() {}
    public int method_5970() { return 80; }
    @Override int experience() { return field_6194; }
    protected class_3414 method_5994() { return null; }
    protected class_5321<class_52> method_5991() { return method_5864().method_16351(); }
    @Override public class_5321<class_52> method_5989() { return method_5991(); }
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        if (!method_5805()) return class_1269.field_5811;
        return method_5992(player, hand);
    }
    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public int method_5986() { return 10; }
    public int method_5978() { return 40; }

    @Override protected void tickNewAi() {
        if ((field_6012 + method_5628()) % 2 != 0 && field_6012 > 1) {
            field_6185.method_35113(false);
            field_6201.method_35113(false);
        } else {
            field_6185.method_6275();
            field_6201.method_6275();
        }
        // Unlike Minecraft, this AI tick runs no jump control step and clears no visibility cache.
        field_6189.method_6360();
        method_5958();
        field_6207.method_6240();
        field_6206.method_6231();
    }

    @Override public boolean method_6121(class_1297 target) {
        // Damage comes from the attack damage attribute alone; Minecraft's tryAttack also adds
        // weapon enchantment damage, attack knockback and fire aspect, none of which happens here.
        float damage = (float) method_45325(class_5134.field_23721);
        boolean hit = target.method_5643(method_48923().method_48812(this), damage);
        if (hit) method_6114(target);
        return hit;
    }
    /** isInAttackRange: the attack box (box widened by 0.828) touches the target's box. */
    public boolean method_42150(class_1309 target) {
        double reach = (method_17681() + target.method_17681()) / 2.0 + 0.8284;
        double dx = Math.abs(target.method_23317() - method_23317()), dz = Math.abs(target.method_23321() - method_23321());
        boolean vertical = target.method_23318() < method_23318() + method_17682() && method_23318() < target.method_23318() + target.method_17682();
        return dx < reach && dz < reach && vertical;
    }
    @Override public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("PersistenceRequired", persistent);
    }
    @Override public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        persistent = nbt.method_10577("PersistenceRequired");
    }
}
