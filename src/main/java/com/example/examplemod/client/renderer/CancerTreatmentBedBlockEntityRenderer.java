/*
 * Binds CancerTreatmentBedBlockEntity to PlaceholderBlockEntityRenderer and passes the context
 * through unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.CancerTreatmentBedBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class CancerTreatmentBedBlockEntityRenderer extends PlaceholderBlockEntityRenderer<CancerTreatmentBedBlockEntity> {
    public CancerTreatmentBedBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
