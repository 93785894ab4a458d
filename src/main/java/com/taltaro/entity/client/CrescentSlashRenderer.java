/*
 * Registers a renderer for the crescent slash entity whose render override draws nothing, so the
 * entity exists in the world without any visible model.
 */
package com.taltaro.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.taltaro.entity.CrescentSlashEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class CrescentSlashRenderer extends EntityRenderer<CrescentSlashEntity> {
    /**
     * A fixed vanilla texture location that is returned for every slash; the empty render override
     * never draws with it.
     */
    private static final ResourceLocation EMPTY_TEXTURE = new ResourceLocation("minecraft", "textures/entity/experience_orb.png");

    public CrescentSlashRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public void m_7392_(CrescentSlashEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Intentionally renders nothing.
    }

    @Override
    public ResourceLocation m_5478_(CrescentSlashEntity entity) {
        return EMPTY_TEXTURE;
    }
}
