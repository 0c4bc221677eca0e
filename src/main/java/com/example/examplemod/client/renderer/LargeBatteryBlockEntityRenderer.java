/*
 * Binds LargeBatteryBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.LargeBatteryBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class LargeBatteryBlockEntityRenderer extends PlaceholderBlockEntityRenderer<LargeBatteryBlockEntity> {
    public LargeBatteryBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
