/*
 * Binds FuelPumpBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.FuelPumpBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class FuelPumpBlockEntityRenderer extends PlaceholderBlockEntityRenderer<FuelPumpBlockEntity> {
    public FuelPumpBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
