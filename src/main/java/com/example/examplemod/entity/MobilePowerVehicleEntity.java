/*
 * Vehicle sharing VehicleEntity's 27-slot storage, saving and right-click handling; it differs
 * only in opening that container through MobilePowerVehicleStorageMenu, which is given the
 * vehicle's own container on the server side.
 */
package com.example.examplemod.entity;

import com.example.examplemod.menu.MobilePowerVehicleStorageMenu;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class MobilePowerVehicleEntity extends VehicleEntity {
    public MobilePowerVehicleEntity(EntityType<? extends MobilePowerVehicleEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected AbstractContainerMenu createStorageMenu(int id, Inventory inv) {
        return new MobilePowerVehicleStorageMenu(id, inv, getStorage());
    }
}
