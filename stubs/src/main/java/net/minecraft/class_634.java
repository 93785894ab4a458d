// Stand-in for Minecraft's ClientPlayNetworkHandler (net.minecraft.client.network.ClientPlayNetworkHandler), not available here.
package net.minecraft;

public class class_634 {
}
