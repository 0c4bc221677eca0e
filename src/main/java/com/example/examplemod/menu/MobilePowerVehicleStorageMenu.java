/*
 * Gives the shared 27-slot vehicle storage layout its own menu type. The server side passes the
 * vehicle's container in directly, while the client side rebuilds it from the opening buffer.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class MobilePowerVehicleStorageMenu extends VehicleStorageMenu {
    public MobilePowerVehicleStorageMenu(int id, Inventory inv, Container storage) {
        super(ModMenus.MOBILE_POWER_VEHICLE_STORAGE_MENU.get(), id, inv, storage);
    }

    public MobilePowerVehicleStorageMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(ModMenus.MOBILE_POWER_VEHICLE_STORAGE_MENU.get(), id, inv, buf);
    }
}
