// Stand-in for Minecraft's BipedEntityModel (net.minecraft.client.render.entity.model.BipedEntityModel), not available here.
package net.minecraft;

public class class_572<T extends class_1309> {
}
