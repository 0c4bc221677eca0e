package com.example.examplemod.client.screen;

import com.example.examplemod.menu.AmbulanceStorageMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AmbulanceStorageScreen extends MachineScreen<AmbulanceStorageMenu> {
    public AmbulanceStorageScreen(AmbulanceStorageMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Three chest rows push the player inventory down to y 85.
        f_97727_ = 168;
    }
}
