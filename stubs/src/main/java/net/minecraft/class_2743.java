// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (net.minecraft.network.packet.s2c.play.EntityVelocityUpdateS2CPacket), not available here.
package net.minecraft;

/** Tells a client an entity's velocity: holds the entity id and the velocity it had when made. */
public class class_2743 {
    private final int entityId;
    private final class_243 velocity;

    public class_2743(class_1297 entity) { this(entity.method_5628(), entity.method_18798()); }
    public class_2743(int entityId, class_243 velocity) {
        this.entityId = entityId;
        this.velocity = velocity;
    }

    public class_243 velocity() { return velocity; }
}
