/*
 * Generic client-only block-entity renderer whose m_6922_ override has an empty body and which
 * holds no fields. The block-entity renderers in this package only narrow T and forward their
 * context here, so each of them gets the same empty drawing.
 */
package com.example.examplemod.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlaceholderBlockEntityRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
    /**
     * The context is accepted and dropped, so an instance has no state to share or reset.
     */
    public PlaceholderBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(T be, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        // Missing art is a blank placeholder: only the block model is drawn.
    }
}
