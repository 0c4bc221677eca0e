/*
 * Binds MobilePowerVehicleBlockEntity to PlaceholderBlockEntityRenderer and passes the context
 * through unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MobilePowerVehicleBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MobilePowerVehicleBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MobilePowerVehicleBlockEntity> {
    public MobilePowerVehicleBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
