/*
 * Base menu for transmitter screens that holds no item slots and exposes a flat array of integers.
 * Slot 0 is a power flag, and slots 1 to 4 hold the connection count, the connection limit, the
 * radius and the energy rate. From slot 5 on, each device takes three slots holding its offset
 * from the transmitter. Subclasses size the array with dataSize, and the constructor passes it to
 * m_38884_.
 */
package com.example.examplemod.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractTransmitterMenu extends AbstractContainerMenu {

    // Data indices; device positions start at DATA_DEVICE_START, FIELDS_PER_DEVICE (dx, dy, dz) each
    public static final int DATA_HAS_POWER = 0;
    public static final int DATA_CONNECTION_COUNT = 1;
    public static final int DATA_MAX_CONNECTIONS = 2;
    public static final int DATA_RADIUS = 3;
    public static final int DATA_FE_PER_TICK = 4;
    public static final int DATA_DEVICE_START = 5;
    public static final int FIELDS_PER_DEVICE = 3;
    /**
     * Marks an unused device entry in its dx slot; getDevicePos returns null for it, so a real x
     * offset can never be -32768.
     */
    public static final int NO_DEVICE = -32768;

    private final ContainerData transmitterData;
    /**
     * Origin for every device offset, since devices are stored relative to the transmitter and not
     * as absolute coordinates.
     */
    private final BlockPos transmitterPos;

    protected AbstractTransmitterMenu(MenuType<?> type, int containerId, ContainerData data, BlockPos pos) {
        super(type, containerId);
        this.transmitterData = data;
        this.transmitterPos = pos;

        m_38884_(data);
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    public boolean hasPower() { return transmitterData.m_6413_(DATA_HAS_POWER) != 0; }
    public int getConnectionCount() { return transmitterData.m_6413_(DATA_CONNECTION_COUNT); }
    public int getMaxConnections() { return transmitterData.m_6413_(DATA_MAX_CONNECTIONS); }
    public int getRadius() { return transmitterData.m_6413_(DATA_RADIUS); }
    public int getFePerTick() { return transmitterData.m_6413_(DATA_FE_PER_TICK); }
    public BlockPos getBlockPos() { return transmitterPos; }

    /**
     * Example: deviceIndex 2 gives base 5 + 2*3 = 11, so dx, dy and dz come from slots 11, 12 and
     * 13. Only dx is compared with NO_DEVICE. deviceIndex must stay below the maxConnections that
     * was passed to dataSize.
     */
    public BlockPos getDevicePos(int deviceIndex) {
        int base = DATA_DEVICE_START + deviceIndex * FIELDS_PER_DEVICE;
        int rx = transmitterData.m_6413_(base);
        if (rx == NO_DEVICE) return null;
        return transmitterPos.m_7918_(rx, transmitterData.m_6413_(base + 1), transmitterData.m_6413_(base + 2));
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // The menu adds no slots, and every index yields ItemStack.f_41583_.
        return ItemStack.f_41583_;
    }

    /**
     * Header slots plus three per device: 4 connections give 5 + 4*3 = 17.
     */
    public static int dataSize(int maxConnections) {
        return DATA_DEVICE_START + maxConnections * FIELDS_PER_DEVICE;
    }
}
