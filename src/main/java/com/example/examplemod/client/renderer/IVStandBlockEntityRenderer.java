/*
 * Binds IVStandBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.IVStandBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class IVStandBlockEntityRenderer extends PlaceholderBlockEntityRenderer<IVStandBlockEntity> {
    public IVStandBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
