/*
 * Binds PortableMedicalDeviceBlockEntity to PlaceholderBlockEntityRenderer and passes the context
 * through unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.PortableMedicalDeviceBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class PortableMedicalDeviceBlockEntityRenderer extends PlaceholderBlockEntityRenderer<PortableMedicalDeviceBlockEntity> {
    public PortableMedicalDeviceBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
