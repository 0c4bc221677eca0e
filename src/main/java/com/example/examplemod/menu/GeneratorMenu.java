/*
 * Menu with one fuel slot over an item handler, followed by the player's inventory. The server
 * passes the block's own fuel handler. The client constructor reads the block position and builds
 * a new one-slot handler, so slot indices match the server's. The protected constructor lets a
 * subclass reuse this layout under another menu type.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class GeneratorMenu extends MachineMenu {
    public GeneratorMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130135_(), new ItemStackHandler(1));
    }

    public GeneratorMenu(int id, Inventory inv, BlockPos pos, IItemHandler fuel) {
        this(ModMenus.GENERATOR_MENU.get(), id, inv, pos, fuel);
    }

    // The fuel slot, then the player inventory.
    protected GeneratorMenu(MenuType<?> type, int id, Inventory inv, BlockPos pos, IItemHandler fuel) {
        super(type, id, pos);
        m_38897_(new SlotItemHandler(fuel, 0, 80, 35));
        // quickMoveStack uses this to treat index 0 as the machine and indices 1 to 36 as the
        // player's.
        machineSlots = 1;
        addPlayerInventory(inv, 8, 84);
    }
}
