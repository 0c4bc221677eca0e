/*
 * Declares the large battery as a BatteryBlockEntity whose Storage gets CAPACITY, 1,000,000, as
 * both arguments. The generator passes 0 as the second argument to take no energy in, so here
 * input is allowed. m_7208_ opens a LargeBatteryMenu from the container id and f_58858_.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.LargeBatteryMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class LargeBatteryBlockEntity extends BatteryBlockEntity {
    public static final int CAPACITY = 1000000;

    public LargeBatteryBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LARGE_BATTERY_BE.get(), pos, state, new Storage(CAPACITY, CAPACITY));
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new LargeBatteryMenu(id, f_58858_);
    }
}
