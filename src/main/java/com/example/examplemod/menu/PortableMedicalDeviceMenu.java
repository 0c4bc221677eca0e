/*
 * Menu for the portable medical device, bound to a block position. This class adds no slots, and
 * its network constructor reads only that position from the buffer.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class PortableMedicalDeviceMenu extends MachineMenu {
    public PortableMedicalDeviceMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, buf.m_130135_());
    }

    public PortableMedicalDeviceMenu(int id, BlockPos pos) {
        super(ModMenus.PORTABLE_MEDICAL_DEVICE_MENU.get(), id, pos);
    }
}
