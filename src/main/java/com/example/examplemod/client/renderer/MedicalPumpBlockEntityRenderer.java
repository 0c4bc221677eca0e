/*
 * Binds MedicalPumpBlockEntity to PlaceholderBlockEntityRenderer and passes the context through
 * unchanged, so it inherits the parent's empty drawing method and adds nothing.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.blockentity.MedicalPumpBlockEntity;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class MedicalPumpBlockEntityRenderer extends PlaceholderBlockEntityRenderer<MedicalPumpBlockEntity> {
    public MedicalPumpBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
