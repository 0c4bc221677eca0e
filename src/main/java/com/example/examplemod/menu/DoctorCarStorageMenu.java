/*
 * Doctor car storage menu. The server constructor takes the vehicle's container directly, and the
 * client constructor takes the open-screen buffer. Both use the same menu type, so the two sides
 * pair up.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class DoctorCarStorageMenu extends VehicleStorageMenu {
    public DoctorCarStorageMenu(int id, Inventory inv, Container storage) {
        super(ModMenus.DOCTOR_CAR_STORAGE_MENU.get(), id, inv, storage);
    }

    public DoctorCarStorageMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        super(ModMenus.DOCTOR_CAR_STORAGE_MENU.get(), id, inv, buf);
    }
}
