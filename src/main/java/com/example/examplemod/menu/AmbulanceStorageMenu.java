/*
 * Ambulance storage menu. The server constructor takes the vehicle's container directly, and the
 * client constructor takes the open-screen buffer. Both use the same menu type, so the two sides
 * pair up.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class AmbulanceStorageMenu extends VehicleStorageMenu {
    public AmbulanceStorageMenu(int id, Inventory inv, Container storage) {
        super(ModMenus.AMBULANCE_STORAGE_MENU.get(), id, inv, storage);
    }

    public AmbulanceStorageMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(ModMenus.AMBULANCE_STORAGE_MENU.get(), id, inv, buf);
    }
}
