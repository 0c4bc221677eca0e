/*
 * Operating station menu: lays the station's item slots out in one row above the player's
 * inventory and reads the station's synced numbers through typed getters. The five-argument
 * constructor takes the item handler and data from its caller. The buffer constructor, used on the
 * client, builds an empty handler and data of the same sizes, which the menu's data sync then
 * fills. The getters read fixed indices, so both sides must agree on the DATA_ constants.
 */
package com.example.examplemod.menu;

import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_ALL_ITEMS_READY;
import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_EQUIPMENT;
import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_HAS_POWER;
import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_NEEDS_SURGERY;
import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_SIZE;
import static com.example.examplemod.blockentity.OpeStationBlockEntity.DATA_SURGERY_PROGRESS;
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
    private final ContainerData data;

    public OpeStationMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, new ItemStackHandler(SLOT_COUNT), new SimpleContainerData(DATA_SIZE), buf.m_130135_());
    }

    public OpeStationMenu(int id, Inventory inv, IItemHandler items, ContainerData data, BlockPos pos) {
        super(ModMenus.OPE_STATION_MENU.get(), id, pos);
        this.data = data;
        // Slots run left to right, 18 pixels apart, starting at x 26 on y 94: slot 0 sits at x 26
        // and slot 2 at x 62.
        for (int i = 0; i < SLOT_COUNT; i++) {
            m_38897_(new SlotItemHandler(items, i, 26 + i * 18, 94));
        }
        // Set after the station slots and before the player inventory, so it counts only the
        // station's own slots.
        machineSlots = SLOT_COUNT;
        addPlayerInventory(inv, 8, 126);
        // Registering data carries its values from server to client; without it the client getters
        // would only ever read the zeros of a fresh SimpleContainerData.
        m_38884_(data);
    }

    public int getEquipment() { return data.m_6413_(DATA_EQUIPMENT); }
    /**
     * The flags are stored as ints and only exactly 1 reads as true, so 2 or -1 read false.
     */
    public boolean allItemsReady() { return data.m_6413_(DATA_ALL_ITEMS_READY) == 1; }
    public boolean needsSurgery() { return data.m_6413_(DATA_NEEDS_SURGERY) == 1; }
    public int getProgress() { return data.m_6413_(DATA_SURGERY_PROGRESS); }
    public boolean hasPower() { return data.m_6413_(DATA_HAS_POWER) == 1; }
}
