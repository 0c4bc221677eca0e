/*
 * Binds MRIBedBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MRIBedBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MRIBedBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MRIBedBlockEntity> {
    public MRIBedBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
