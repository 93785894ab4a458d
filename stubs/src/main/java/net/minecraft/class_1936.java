// Stand-in for Minecraft's WorldAccess (net.minecraft.world.WorldAccess), not available here; also carries EntityView's members.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;
import org.jetbrains.annotations.Nullable;

public interface class_1936 extends class_4538, class_1945 {
    long method_8510();
    class_5819 method_8409();

    @Nullable
    net.minecraft.server.MinecraftServer method_8503();
    class_1266 method_8404(class_2338 pos);
    void method_39279(class_2338 pos, class_2248 block, int delay);
    void method_43128(@Nullable class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch);

    default void method_8396(@Nullable class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(source, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
    void method_8444(@Nullable class_1657 player, int eventId, class_2338 pos, int data);
    void method_33596(@Nullable class_1297 entity, class_6880<class_5712> event, class_2338 pos);
    void method_8408(class_2338 pos, class_2248 block);
    boolean method_8650(class_2338 pos, boolean move);
    boolean method_8651(class_2338 pos, boolean drop, @Nullable class_1297 breakingEntity, int maxUpdateDepth);
    boolean method_8649(class_1297 entity);
    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);
    List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate);
    List<? extends class_1657> method_18456();

    /** getClosestPlayer: maxDistance below 0 means any distance. */
    @Nullable
    default class_1657 method_8604(double x, double y, double z, double maxDistance, @Nullable Predicate<class_1297> targetPredicate) {
        class_1657 closest = null;
        double best = -1.0;
        for (class_1657 player : method_18456()) {
            if (targetPredicate != null && !targetPredicate.test(player)) continue;
            double d = player.method_5649(x, y, z);
            if ((maxDistance < 0.0 || d < maxDistance * maxDistance) && (best == -1.0 || d < best)) {
                best = d;
                closest = player;
            }
        }
        return closest;
    }

}
