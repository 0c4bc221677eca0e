/*
 * Binds MRIBlockEntity to PlaceholderBlockEntityRenderer and passes the context through unchanged,
 * so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MRIBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MRIBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MRIBlockEntity> {
    public MRIBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
