/*
 * Same one-slot-plus-inventory layout as GeneratorMenu, here over an IV bag handler. The client
 * builds a new one-slot handler. The public constructor takes the handler before the block
 * position, the reverse of GeneratorMenu's order.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class IVStandMenu extends MachineMenu {
    public IVStandMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, new ItemStackHandler(1), buf.m_130135_());
    }

    public IVStandMenu(int id, Inventory inv, IItemHandler bag, BlockPos pos) {
        super(ModMenus.IV_STAND_MENU.get(), id, pos);
        m_38897_(new SlotItemHandler(bag, 0, 80, 35));
        machineSlots = 1;
        addPlayerInventory(inv, 8, 84);
    }
}
