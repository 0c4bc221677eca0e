package com.example.examplemod.menu;

import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_HAS_POWER;
import static com.example.examplemod.blockentity.OpeStationBlockEntity.SLOT_COUNT;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class OpeStationMenu extends MachineMenu {
    // OpeStationBlockEntity's SURGERY_DURATION, in scans.
    public static final int SURGERY_SCANS = 300;
    private final ContainerData data;

    public OpeStationMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, new ItemStackHandler(SLOT_COUNT), new SimpleContainerData(DATA_HAS_POWER + 1), buf.m_130135_());
    }

    public OpeStationMenu(int id, Inventory inv, IItemHandler items, ContainerData data, BlockPos pos) {
        super(ModMenus.OPE_STATION_MENU.get(), id, pos);
        this.data = data;
        for (int i = 0; i < SLOT_COUNT; i++) {
            m_38897_(new SlotItemHandler(items, i, 26 + i * 18, 94));
        }
        machineSlots = SLOT_COUNT;
        addPlayerInventory(inv, 8, 126);
        m_38884_(data);
    }

    // The block entity's data order: equipment bits, all items in, needs surgery, progress (-1 idle), power.
    public int getEquipment() { return data.m_6413_(0); }
    public boolean allItemsReady() { return data.m_6413_(1) == 1; }
    public boolean needsSurgery() { return data.m_6413_(2) == 1; }
    public int getProgress() { return data.m_6413_(3); }
    public boolean hasPower() { return data.m_6413_(DATA_HAS_POWER) == 1; }
}
