/*
 * Renders MedicalBedSeatEntity through PlaceholderEntityRenderer under the name
 * "medical_bed_seat", giving the texture textures/entity/medical_bed_seat.png and nothing more.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.MedicalBedSeatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MedicalBedSeatRenderer extends PlaceholderEntityRenderer<MedicalBedSeatEntity> {
    public MedicalBedSeatRenderer(EntityRendererProvider.Context context) {
        super(context, "medical_bed_seat");
    }
}
