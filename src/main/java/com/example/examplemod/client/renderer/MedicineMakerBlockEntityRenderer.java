/*
 * Binds MedicineMakerBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MedicineMakerBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MedicineMakerBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MedicineMakerBlockEntity> {
    public MedicineMakerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
