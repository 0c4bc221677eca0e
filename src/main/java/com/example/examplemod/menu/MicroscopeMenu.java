/*
 * Menu for the microscope: sample and USB slots, eight golden apple slots in two rows of four, an
 * output slot and the player's inventory. It also syncs DATA_SIZE values that the screen reads
 * through the named getters. The server passes the block's handler and data; the client builds
 * matching empty ones, sized from the same constants, so indices line up.
 */
package com.example.examplemod.menu;

import static com.example.examplemod.blockentity.MicroscopeBlockEntity.*;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class MicroscopeMenu extends MachineMenu {
    private final ContainerData data;

    public MicroscopeMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, new ItemStackHandler(SLOT_COUNT), new SimpleContainerData(DATA_SIZE), buf.m_130135_());
    }

    public MicroscopeMenu(int id, Inventory inv, IItemHandler items, ContainerData data, BlockPos pos) {
        super(ModMenus.MICROSCOPE_MENU.get(), id, pos);
        this.data = data;
        // One pixel inside the slot borders MicroscopeScreen draws; slot index = handler index.
        m_38897_(new SlotItemHandler(items, SLOT_SAMPLE, 9, 21));
        m_38897_(new SlotItemHandler(items, SLOT_USB, 29, 21));
        for (int i = 0; i < 8; i++) {
            // Columns are 32 pixels apart from x 9, and i from 0 to 3 is the top row at y 73; i =
            // 5 lands at (41, 111).
            m_38897_(new SlotItemHandler(items, SLOT_GOLDEN_APPLE + i, 9 + i % 4 * 32, i < 4 ? 73 : 111));
        }
        m_38897_(new SlotItemHandler(items, SLOT_OUTPUT, 171, 91));
        machineSlots = SLOT_COUNT;
        // The player inventory grid starts at (20, 171), so the hotbar sits at y 229.
        addPlayerInventory(inv, 20, 171);
        m_38884_(data);
    }

    /**
     * Reads by data index; the constants come from MicroscopeBlockEntity, so both sides agree on
     * the order.
     */
    private int get(int index) {
        return data.m_6413_(index);
    }

    public int getMode() { return get(DATA_MODE); }
    /**
     * Only the value 1 counts as true; any other value reads as false.
     */
    public boolean hasPower() { return get(DATA_HAS_POWER) == 1; }
    public int getAnalysisState() { return get(DATA_ANALYSIS_STATE); }
    // Data slots reach the client as shorts and progress runs to 36000, so it is read unsigned.
    public int getAnalysisProgress() { return get(DATA_ANALYSIS_PROGRESS) & 0xFFFF; }
    public int getPathogenId1() { return get(DATA_PATHOGEN_ID_1); }
    public int getPathogenId2() { return get(DATA_PATHOGEN_ID_2); }
    public int getHasVaccine() { return get(DATA_HAS_VACCINE); }
    public int getUsbHasRecord() { return get(DATA_USB_HAS_RECORD); }
    public boolean isCrafting() { return get(DATA_IS_CRAFTING) == 1; }
    /**
     * Masked the same way as analysis progress, so values above 32767 read back correctly.
     */
    public int getCraftProgress() { return get(DATA_CRAFT_PROGRESS) & 0xFFFF; }
    public int getSelectedVaccineIdx() { return get(DATA_SELECTED_VACCINE_IDX); }
    public boolean hasMaterials() { return get(DATA_HAS_MATERIALS) == 1; }
}
