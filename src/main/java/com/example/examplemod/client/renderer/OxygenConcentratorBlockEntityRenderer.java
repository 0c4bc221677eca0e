/*
 * Binds OxygenConcentratorBlockEntity to PlaceholderBlockEntityRenderer and passes the context
 * through unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.OxygenConcentratorBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class OxygenConcentratorBlockEntityRenderer extends PlaceholderBlockEntityRenderer<OxygenConcentratorBlockEntity> {
    public OxygenConcentratorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
