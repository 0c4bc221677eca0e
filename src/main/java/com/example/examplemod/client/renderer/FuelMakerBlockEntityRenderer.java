/*
 * Binds FuelMakerBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.FuelMakerBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class FuelMakerBlockEntityRenderer extends PlaceholderBlockEntityRenderer<FuelMakerBlockEntity> {
    public FuelMakerBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
