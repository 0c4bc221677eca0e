/*
 * Binds GeneratorBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.GeneratorBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class GeneratorBlockEntityRenderer extends PlaceholderBlockEntityRenderer<GeneratorBlockEntity> {
    public GeneratorBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
