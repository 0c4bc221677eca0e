/*
 * Binds BreakerBlockEntity to PlaceholderBlockEntityRenderer and passes the provider context
 * straight through, so this renderer inherits the parent's empty drawing method.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.BreakerBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class BreakerBlockEntityRenderer extends PlaceholderBlockEntityRenderer<BreakerBlockEntity> {
    public BreakerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
