/*
 * Binds MedicalBedBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MedicalBedBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MedicalBedBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MedicalBedBlockEntity> {
    public MedicalBedBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
