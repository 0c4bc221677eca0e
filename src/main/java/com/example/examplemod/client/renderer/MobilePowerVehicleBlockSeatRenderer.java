/*
 * Renders MobilePowerVehicleBlockSeatEntity through PlaceholderEntityRenderer under the shorter
 * name "mpv_block_seat", so its texture path is textures/entity/mpv_block_seat.png, not one built
 * from the class name.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.MobilePowerVehicleBlockSeatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MobilePowerVehicleBlockSeatRenderer extends PlaceholderEntityRenderer<MobilePowerVehicleBlockSeatEntity> {
    public MobilePowerVehicleBlockSeatRenderer(EntityRendererProvider.Context context) {
        super(context, "mpv_block_seat");
    }
}
