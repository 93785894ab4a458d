// Stand-in for Minecraft's ClientPlayerEntity (net.minecraft.client.network.ClientPlayerEntity), not available here.
package net.minecraft;

public class class_746 extends class_742 {
    /** client */
    protected final class_310 field_3937;

    public class_746(class_310 client, class_638 world, String name) {
        super(world, name);
        this.field_3937 = client;
    }
}
