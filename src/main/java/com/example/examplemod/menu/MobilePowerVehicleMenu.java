/*
 * Menu for the mobile power vehicle block, bound to a block position. This class adds no slots,
 * and its network constructor reads only that position from the buffer.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MobilePowerVehicleMenu extends MachineMenu {
    public MobilePowerVehicleMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, buf.m_130135_());
    }

    public MobilePowerVehicleMenu(int id, BlockPos pos) {
        super(ModMenus.MOBILE_POWER_VEHICLE_MENU.get(), id, pos);
    }
}
