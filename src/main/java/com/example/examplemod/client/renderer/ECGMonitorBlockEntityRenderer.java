/*
 * Binds ECGMonitorBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.ECGMonitorBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class ECGMonitorBlockEntityRenderer extends PlaceholderBlockEntityRenderer<ECGMonitorBlockEntity> {
    public ECGMonitorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
