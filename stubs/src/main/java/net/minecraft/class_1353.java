// Stand-in for Minecraft's FollowParentGoal (net.minecraft.entity.ai.goal.FollowParentGoal), not available here.
package net.minecraft;

/** A baby follows the nearest adult of its kind. */
public class class_1353 extends class_1352 {
    private final class_1429 animal;
    private class_1429 parent;
    private final double speed;
    private int delay;

    public class_1353(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
    }
    @Override public boolean method_6264() {
        if (animal.method_5618() >= 0) return false;
        parent = animal.method_37908().method_8390(animal.getClass(), animal.method_5829().method_1009(8.0, 4.0, 8.0), a -> a.method_5618() >= 0)
                .stream().min(java.util.Comparator.comparingDouble(animal::method_5858)).orElse(null);
        return parent != null && animal.method_5858(parent) >= 9.0;
    }
    @Override public boolean method_6266() {
        return animal.method_5618() < 0 && parent.method_5805() && animal.method_5858(parent) >= 9.0 && animal.method_5858(parent) <= 256.0;
    }
    @Override public void method_6269() { delay = 0; }
    @Override public void method_6270() { parent = null; }
    @Override public void method_6268() {
        if (--delay <= 0) {
            delay = method_38847(10);
            animal.method_5942().method_6335(parent, speed);
        }
    }
}
