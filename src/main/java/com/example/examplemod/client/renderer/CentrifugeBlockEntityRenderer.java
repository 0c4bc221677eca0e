/*
 * Binds CentrifugeBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.CentrifugeBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class CentrifugeBlockEntityRenderer extends PlaceholderBlockEntityRenderer<CentrifugeBlockEntity> {
    public CentrifugeBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
