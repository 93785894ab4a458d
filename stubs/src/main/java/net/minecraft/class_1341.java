// Stand-in for Minecraft's AnimalMateGoal (net.minecraft.entity.ai.goal.AnimalMateGoal), not available here.
package net.minecraft;

import java.util.EnumSet;

/** Two animals in love find each other; after 60 ticks together they breed. */
public class class_1341 extends class_1352 {
    protected final class_1429 animal;
    private final double speed;
    protected class_1429 mate;
    private int timer;

    public class_1341(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }
    @Override public boolean method_6264() {
        if (!animal.method_6479()) return false;
        mate = animal.method_37908().method_8390(class_1429.class, animal.method_5829().method_1014(8.0), animal::method_6474)
                .stream().min(java.util.Comparator.comparingDouble(animal::method_5858)).orElse(null);
        return mate != null;
    }
    @Override public boolean method_6266() { return mate.method_5805() && mate.method_6479() && timer < 60; }
    @Override public void method_6270() { mate = null; timer = 0; }
    @Override public void method_6268() {
        animal.method_5988().method_6226(mate, 10.0f, animal.method_5978());
        animal.method_5942().method_6335(mate, speed);
        if (++timer >= method_38847(60) && animal.method_5858(mate) < 9.0 && animal.method_37908() instanceof class_3218 world) {
            animal.method_24650(world, mate);
        }
    }
}
