/*
 * Transmitter menu for the low-energy block entity, built like the high-energy one but with
 * LOW_ENERGY_TRANSMITTER_MENU and LowEnergyTransmitterBlockEntity.MAX_CONNECTIONS. Its buffer
 * constructor starts from a zeroed SimpleContainerData and a position read from extraData, so the
 * getters return zeros until values arrive.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;
import com.example.examplemod.blockentity.LowEnergyTransmitterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

public class LowEnergyTransmitterMenu extends AbstractTransmitterMenu {

    /**
     * Sets the device capacity, so getDevicePos indices must stay below
     * LowEnergyTransmitterBlockEntity.MAX_CONNECTIONS.
     */
    public static final int DATA_SIZE = dataSize(LowEnergyTransmitterBlockEntity.MAX_CONNECTIONS);

    public LowEnergyTransmitterMenu(int containerId, Inventory playerInv, ContainerData data, BlockPos pos) {
        super(ModMenus.LOW_ENERGY_TRANSMITTER_MENU.get(), containerId, data, pos);
    }

    // FML data-based menu constructor
    public LowEnergyTransmitterMenu(int containerId, Inventory playerInv, FriendlyByteBuf extraData) {
        this(containerId, playerInv, new SimpleContainerData(DATA_SIZE), extraData.m_130135_());
    }
}
