/*
 * Renders MobilePowerVehicleEntity through PlaceholderEntityRenderer under the name
 * "mobile_power_vehicle", giving the texture textures/entity/mobile_power_vehicle.png and nothing
 * more.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.MobilePowerVehicleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MobilePowerVehicleRenderer extends PlaceholderEntityRenderer<MobilePowerVehicleEntity> {
    public MobilePowerVehicleRenderer(EntityRendererProvider.Context context) {
        super(context, "mobile_power_vehicle");
    }
}
