/*
 * Renders DoctorCarEntity through PlaceholderEntityRenderer under the name "doctor_car", so its
 * texture resolves to textures/entity/doctor_car.png and nothing else is added.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.DoctorCarEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class DoctorCarRenderer extends PlaceholderEntityRenderer<DoctorCarEntity> {
    public DoctorCarRenderer(EntityRendererProvider.Context context) {
        super(context, "doctor_car");
    }
}
