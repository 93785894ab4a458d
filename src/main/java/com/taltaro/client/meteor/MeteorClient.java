package com.taltaro.client.meteor;

import com.taltaro.client.render.BeamRenderer;
import com.taltaro.item.custom.TelescopeItem;
import com.taltaro.network.CrashSitePayload;
import com.taltaro.network.MeteorPayload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side meteor effects.
 *
 * <p>Meteor streaks sent by the server are drawn as beams in the sky. While the
 * telescope is in use, the action bar shows the distance to the crash site and
 * a pulsing pillar marks it in the Overworld.</p>
 */
@Environment(EnvType.CLIENT)
public final class MeteorClient {

    private static final int CYAN = 0x8FF0FF;
    private static final int WHITE = 0xFFFFFF;
    private static final int GOLD = 0xF5C45A;

    /**
     * Streaks stay here until render sees them finish or the client disconnects; nothing else
     * removes them.
     */
    private static final List<Streak> STREAKS = new ArrayList<>();

    /** Last crash site sent by the server, or null when there is none. */
    @Nullable
    private static class_2338 crashSite;

    /**
     * Client tick counter. It is never reset, so streak start times and every animation phase are
     * measured against it.
     */
    private static long ticks;

    private MeteorClient() {}

    public static void register() {

        // The start tick is the current counter, so a new streak begins rendering at progress near
        // 0.
        ClientPlayNetworking.registerGlobalReceiver(MeteorPayload.ID, (payload, context) ->
                STREAKS.add(new Streak(
                        new class_243(payload.start()),
                        new class_243(payload.end()),
                        payload.duration(),
                        ticks)));

        ClientPlayNetworking.registerGlobalReceiver(CrashSitePayload.ID,
                (payload, context) -> crashSite = payload.pos().orElse(null));

        // Cleared on disconnect so streaks and the crash site from one server never show on the
        // next.
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
            STREAKS.clear();
            crashSite = null;
        });

        ClientTickEvents.END_CLIENT_TICK.register(MeteorClient::tick);
        WorldRenderEvents.AFTER_ENTITIES.register(MeteorClient::render);
    }

    // --------------------------------------------------------------------- //
    // Gameplay side: the distance readout
    // --------------------------------------------------------------------- //

    private static void tick(class_310 client) {

        ticks++;

        class_746 player = client.field_1724;

        // The readout is refreshed only every 5th tick, four times a second at 20 ticks per
        // second.
        if (player == null || !usingTelescope(player) || ticks % 5 != 0)
            return;

        class_2561 message;

        if (crashSite != null && player.method_37908().method_27983() == class_1937.field_25179) {

            // The half block offsets measure to the block's centre. Only x and z count, so height
            // difference is ignored.
            double dx = crashSite.method_10263() + 0.5 - player.method_23317();
            double dz = crashSite.method_10260() + 0.5 - player.method_23321();

            // Rounded down to whole blocks: dx = 3, dz = 4 shows 5.
            message = class_2561.method_43469(
                    "item.taltaro.telescope.crash",
                    class_3532.method_15357(Math.sqrt(class_3532.method_33723(dx) + class_3532.method_33723(dz))))
                    .method_27692(class_124.field_1065);
        }
        else {
            message = class_2561.method_43471("item.taltaro.telescope.none").method_27692(class_124.field_1080);
        }

        client.field_1705.method_1758(message, false);
    }

    private static boolean usingTelescope(class_746 player) {
        // Checks the item in active use, not merely the held one, so the readout stops when use
        // ends.
        return player.method_6115() && player.method_6030().method_7909() instanceof TelescopeItem;
    }

    // --------------------------------------------------------------------- //
    // Rendering side
    // --------------------------------------------------------------------- //

    private static void render(WorldRenderContext context) {

        class_4587 matrices = context.matrixStack();
        class_4597 consumers = context.consumers();
        class_310 client = class_310.method_1551();

        // The render context may lack a matrix stack or buffers; the frame is skipped then, and
        // also when there is no player.
        if (matrices == null || consumers == null || client.field_1724 == null)
            return;

        class_243 cam = context.camera().method_19326();
        float tickDelta = context.tickCounter().method_60637(false);
        // Fractional ticks, so streaks move smoothly between client ticks.
        double now = ticks + tickDelta;

        // Radius of the shell far points are pulled onto: 70% of the view
        // distance in blocks, at most 96.
        double shell = Math.min(96, client.field_1690.method_38521() * 16 * 0.7);

        Iterator<Streak> iterator = STREAKS.iterator();

        while (iterator.hasNext()) {

            Streak streak = iterator.next();
            // A 40-tick streak that arrived 10 ticks ago has progress 0.25.
            double progress = (now - streak.startTick) / streak.duration;

            if (progress > 1.0) {
                iterator.remove();
                continue;
            }

            if (progress < 0.0)
                continue;

            class_243 axis = streak.end.method_1020(streak.start);
            class_243 dir = axis.method_1029();

            // The head moves from start to end over the streak's duration; the
            // tails trail behind it, never longer than the distance travelled.
            class_243 head = streak.start.method_1019(axis.method_1021(progress));
            // Tails are capped at 150 and 60 blocks. On a 400-block path at progress 0.1 both
            // tails are 40 blocks long.
            double travelled = axis.method_1033() * progress;

            class_243 tailFar = head.method_1020(dir.method_1021(Math.min(150, travelled)));
            class_243 tailNear = head.method_1020(dir.method_1021(Math.min(60, travelled)));

            // Each point is pulled onto the shell separately, so a distant streak keeps its
            // direction from the camera but is drawn within view range.
            class_243 headAnchor = toShell(cam, head, shell);

            // Layers from outermost to innermost:
            //  1. long, wide, dim cyan tail
            //  2. shorter, brighter cyan trail
            //  3. thin white core
            //  4. head flare in two widths, reaching a little ahead of the head
            float scroll = (float) (now * 0.4);

            BeamRenderer.draw(matrices, consumers, cam,
                    toShell(cam, tailFar, shell), headAnchor, 5.5f, CYAN, 0.40f, scroll);
            BeamRenderer.draw(matrices, consumers, cam,
                    toShell(cam, tailNear, shell), headAnchor, 2.6f, CYAN, 0.90f, scroll);
            BeamRenderer.draw(matrices, consumers, cam,
                    toShell(cam, tailNear, shell), headAnchor, 1.1f, WHITE, 1.00f, scroll);

            // The flare is measured after projection: 3.5 blocks behind the anchored head and 1.5
            // ahead, whatever the real distance.
            class_243 flareNear = headAnchor.method_1020(dir.method_1021(3.5));
            class_243 flareFar = headAnchor.method_1019(dir.method_1021(1.5));

            BeamRenderer.draw(matrices, consumers, cam, flareNear, flareFar, 13.0f, CYAN, 0.55f, scroll);
            BeamRenderer.draw(matrices, consumers, cam, flareNear, flareFar, 6.5f, WHITE, 1.00f, scroll);
        }

        renderCrashSite(matrices, consumers, cam, shell, now);
    }

    /**
     * Draws a pulsing gold pillar rising 160 blocks above the crash site while
     * the telescope is in use in the Overworld.
     */
    private static void renderCrashSite(class_4587 matrices, class_4597 consumers,
                                        class_243 cam, double shell, double now) {

        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;

        // The player is non-null here because render has already checked it this frame.
        if (crashSite == null || !usingTelescope(player)
                || player.method_37908().method_27983() != class_1937.field_25179)
            return;

        class_243 site = class_243.method_24955(crashSite);
        // Intensity swings between 0.30 and 0.80, with a period of about 42 ticks (2π / 0.15).
        float pulse = 0.55f + 0.25f * class_3532.method_15374((float) now * 0.15f);

        BeamRenderer.draw(matrices, consumers, cam,
                toShell(cam, site, shell),
                toShell(cam, site.method_1031(0, 160, 0), shell),
                0.35f, GOLD, pulse, (float) now * 0.05f);
    }

    /**
     * Pulls a point onto the shell along the ray from the camera.
     *
     * <p>A point already inside the shell stays where it is.</p>
     */
    private static class_243 toShell(class_243 cam, class_243 point, double shell) {

        class_243 ray = point.method_1020(cam);
        double dist = ray.method_1033();

        // With shell 96, a point 200 blocks away is scaled by 0.48 and lands 96 blocks out on the
        // same ray. A point at the camera (distance 0) is returned unchanged.
        return dist <= shell ? point : cam.method_1019(ray.method_1021(shell / dist));
    }

    /** A live streak: start, end, duration in ticks and the client tick it arrived on. */
    private record Streak(class_243 start, class_243 end, int duration, long startTick) {}
}
