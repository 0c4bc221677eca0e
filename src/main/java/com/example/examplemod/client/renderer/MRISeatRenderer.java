/*
 * Renders MRISeatEntity through PlaceholderEntityRenderer under the name "mri_seat", giving the
 * texture textures/entity/mri_seat.png and nothing more.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.MRISeatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MRISeatRenderer extends PlaceholderEntityRenderer<MRISeatEntity> {
    public MRISeatRenderer(EntityRendererProvider.Context context) {
        super(context, "mri_seat");
    }
}
