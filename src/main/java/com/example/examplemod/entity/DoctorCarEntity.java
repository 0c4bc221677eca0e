/*
 * Vehicle whose storage, saving and right-click opening all come from VehicleEntity; its one
 * addition is showing that 27-slot container through DoctorCarStorageMenu, built around the
 * vehicle's own container.
 */
package com.example.examplemod.entity;

import com.example.examplemod.menu.DoctorCarStorageMenu;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class DoctorCarEntity extends VehicleEntity {
    public DoctorCarEntity(EntityType<? extends DoctorCarEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected AbstractContainerMenu createStorageMenu(int id, Inventory inv) {
        return new DoctorCarStorageMenu(id, inv, getStorage());
    }
}
