/*
 * Binds EcmoBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.EcmoBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class EcmoBlockEntityRenderer extends PlaceholderBlockEntityRenderer<EcmoBlockEntity> {
    public EcmoBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
