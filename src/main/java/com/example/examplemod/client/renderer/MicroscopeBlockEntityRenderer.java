/*
 * Binds MicroscopeBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MicroscopeBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MicroscopeBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MicroscopeBlockEntity> {
    public MicroscopeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
