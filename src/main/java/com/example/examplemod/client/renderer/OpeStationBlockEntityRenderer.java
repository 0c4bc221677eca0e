/*
 * Binds OpeStationBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.OpeStationBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class OpeStationBlockEntityRenderer extends PlaceholderBlockEntityRenderer<OpeStationBlockEntity> {
    public OpeStationBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
