package com.example.examplemod.client.screen;

import com.example.examplemod.menu.MobilePowerVehicleStorageMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class MobilePowerVehicleStorageScreen extends MachineScreen<MobilePowerVehicleStorageMenu> {
    public MobilePowerVehicleStorageScreen(MobilePowerVehicleStorageMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Three chest rows push the player inventory down to y 85.
        f_97727_ = 168;
    }
}
