/*
 * Binds XrayBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.XrayBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class XrayBlockEntityRenderer extends PlaceholderBlockEntityRenderer<XrayBlockEntity> {
    public XrayBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
