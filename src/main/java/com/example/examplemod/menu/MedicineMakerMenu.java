/*
 * Menu for the medicine maker: INPUT_SLOTS input slots in a row, one output slot, the player's
 * inventory and one synced value for progress. The server passes the block's item handler and
 * data; the client builds a handler of SLOT_COUNT slots and a single data slot, which the server's
 * updates then fill.
 */
package com.example.examplemod.menu;

import static com.example.examplemod.blockentity.MedicineMakerBlockEntity.*;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class MedicineMakerMenu extends MachineMenu {
    private final ContainerData data;

    public MedicineMakerMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, new ItemStackHandler(SLOT_COUNT), new SimpleContainerData(1), buf.m_130135_());
    }

    public MedicineMakerMenu(int id, Inventory inv, IItemHandler items, ContainerData data, BlockPos pos) {
        super(ModMenus.MEDICINE_MAKER_MENU.get(), id, pos);
        this.data = data;
        for (int i = 0; i < INPUT_SLOTS; i++) {
            // Inputs are spaced 18 pixels apart from x 26; input 2 sits at (62, 40).
            m_38897_(new SlotItemHandler(items, i, 26 + i * 18, 40));
        }
        m_38897_(new SlotItemHandler(items, OUTPUT_SLOT, 134, 40));
        // Everything below SLOT_COUNT counts as machine in quickMoveStack, the output slot
        // included.
        machineSlots = SLOT_COUNT;
        addPlayerInventory(inv, 8, 84);
        // Registers the data so its value is sent to the client as it changes, which getProgress
        // then reads.
        m_38884_(data);
    }

    public int getProgress() {
        return data.m_6413_(0);
    }
}
