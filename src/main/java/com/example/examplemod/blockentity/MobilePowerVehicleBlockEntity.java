/*
 * Declares the mobile power vehicle as a BatteryBlockEntity whose Storage gets CAPACITY, 500,000,
 * as both arguments, half the large battery's figure. It opens a MobilePowerVehicleMenu from the
 * container id and f_58858_, and inherits all energy handling from the parent.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.MobilePowerVehicleMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class MobilePowerVehicleBlockEntity extends BatteryBlockEntity {
    public static final int CAPACITY = 500000;

    public MobilePowerVehicleBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MOBILE_POWER_VEHICLE_BE.get(), pos, state, new Storage(CAPACITY, CAPACITY));
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new MobilePowerVehicleMenu(id, f_58858_);
    }
}
