/*
 * Binds SmallGeneratorBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.SmallGeneratorBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class SmallGeneratorBlockEntityRenderer extends PlaceholderBlockEntityRenderer<SmallGeneratorBlockEntity> {
    public SmallGeneratorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
