/*
 * Client-side screen for the mobile power vehicle's storage menu, taking its taller frame and
 * inventory offset from VehicleStorageScreen.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.MobilePowerVehicleStorageMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MobilePowerVehicleStorageScreen extends VehicleStorageScreen<MobilePowerVehicleStorageMenu> {
    public MobilePowerVehicleStorageScreen(MobilePowerVehicleStorageMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
