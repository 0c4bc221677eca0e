/*
 * Binds CancerTreatmentBlockEntity to PlaceholderBlockEntityRenderer and passes the context
 * through unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.CancerTreatmentBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class CancerTreatmentBlockEntityRenderer extends PlaceholderBlockEntityRenderer<CancerTreatmentBlockEntity> {
    public CancerTreatmentBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
