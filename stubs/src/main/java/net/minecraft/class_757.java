// Stand-in for Minecraft's GameRenderer (net.minecraft.client.render.GameRenderer), not available here.
package net.minecraft;

import java.util.*;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import org.joml.Quaternionf;

/**
 * Runs a frame as the game does, into stand-in targets: camera, hurt tilt, the entity and block entity
 * renderers of the registered factories, Fabric's world render events, then the HUD, the screen and the toasts into {@link #lastFrame}.
 */
public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final Map<class_2591<?>, class_827<?>> blockEntityRenderers = new HashMap<>();
    /** What the last frame drew: world consumers and the GUI draw context. */
    public class_4597.class_4598 lastWorldConsumers;
    public class_332 lastFrame;

    public class_757(class_310 client) { this.client = client; }

    /** getCamera */
    public class_4184 method_19418() { return camera; }

    /** tiltViewWhenHurt: rolls the view while the player's hurt time runs down */
    public void method_3198(class_4587 matrices, float tickDelta) {
        // This uses the player, where the game uses the camera entity when it is living.
        if (client.field_1724 == null) return;
        class_1309 living = client.field_1724;
        if (living.method_29504()) {
            float death = Math.min(living.field_6213 + tickDelta, 20.0F);
            matrices.method_22907(new Quaternionf().rotationZ((float) Math.toRadians(40.0F - 8000.0F / (death + 200.0F))));
        }
        float hurt = living.field_6235 - tickDelta;
        if (hurt < 0 || living.field_6254 <= 0) return;
        hurt = (float) Math.sin(Math.pow(hurt / living.field_6254, 4) * Math.PI);
        // The game also turns about Y by the damage tilt yaw around this roll and scales the 14
        // degrees by the damage tilt strength option; this stub rolls a fixed amount about Z only.
        matrices.method_22907(new Quaternionf().rotationZ((float) Math.toRadians(-hurt * 14.0F)));
    }

    /** render */
    public void method_3192(class_9779 tickCounter, boolean tick) {
        // The tick flag is ignored here: the world is drawn whenever a world and a player exist,
        // where the game also needs the flag set.
        if (client.field_1687 != null && client.field_1724 != null) method_3188(tickCounter);
        lastFrame = new class_332(client, new class_4597.class_4598());
        if (client.field_1687 != null && client.field_1724 != null) client.field_1705.method_1753(lastFrame, tickCounter);
        if (client.field_1755 != null) client.field_1755.method_25394(lastFrame, client.mouseX, client.mouseY, tickCounter.method_60637(false));
        client.method_1566().method_2003(lastFrame, System.currentTimeMillis());
    }

    /** renderWorld */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void method_3188(class_9779 tickCounter) {
        float delta = tickCounter.method_60637(true);
        camera.method_19321(client.field_1724);
        class_4587 matrices = new class_4587();
        method_3198(matrices, delta);
        class_4597.class_4598 consumers = new class_4597.class_4598();
        lastWorldConsumers = consumers;
        class_4604 frustum = new class_4604(camera.method_19326(), client.field_1690.method_38521() * 16.0);
        class_243 cam = camera.method_19326();
        for (class_1297 entity : client.field_1687.method_18112()) {
            class_897 renderer = renderer(entity.method_5864());
            if (renderer == null || !renderer.method_3933(entity, frustum, cam.field_1352, cam.field_1351, cam.field_1350)) continue;
            class_243 pos = entity.method_30950(delta).method_1020(cam);
            matrices.method_22903();
            matrices.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
            renderer.method_3936(entity, entity.method_36454(), delta, matrices, consumers, 0xF000F0);
            matrices.method_22909();
        }
        for (class_2586 be : client.field_1687.blockEntities().values()) {
            class_827 renderer = blockEntityRenderers.computeIfAbsent(be.method_11017(), t -> {
                class_5614<?> factory = class_5616.FACTORIES.get(t);
                return factory == null ? null : factory.method_32143(new class_5614.class_5615(client));
            });
            if (renderer == null) continue;
            class_243 pos = class_243.method_24954(be.method_11016()).method_1020(cam);
            matrices.method_22903();
            matrices.method_22904(pos.field_1352, pos.field_1351, pos.field_1350);
            renderer.method_3569(be, delta, matrices, consumers, 0xF000F0, class_4608.field_21444);
            matrices.method_22909();
        }
        WorldRenderContext context = new WorldRenderContext() {
            public class_4587 matrixStack() { return matrices; }
            public class_4597 consumers() { return consumers; }
            public class_4184 camera() { return camera; }
            public class_9779 tickCounter() { return tickCounter; }
            public class_638 world() { return client.field_1687; }
            public class_4604 frustum() { return frustum; }
        };
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(context);
    }

    /** The renderer made by the factory registered for an entity type, created once. */
    public class_897<?> renderer(class_1299<?> type) {
        return renderers.computeIfAbsent(type, t -> {
            var factory = EntityRendererRegistry.get(t);
            return factory == null ? null : factory.method_32166(new class_5617.class_5618(client));
        });
    }
}
