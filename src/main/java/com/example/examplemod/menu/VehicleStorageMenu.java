/*
 * Shared 27-slot storage menu for vehicles: three rows of nine slots above the player inventory.
 * It is backed by a container the caller supplies or, from a buffer, by the vehicle found through
 * an entity id.
 */
package com.example.examplemod.menu;

import com.example.examplemod.entity.VehicleEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;

// A vehicle has no block, so the menu's position stays null.
public abstract class VehicleStorageMenu extends MachineMenu {
    protected VehicleStorageMenu(MenuType<?> type, int id, Inventory inv, Container storage) {
        super(type, id, null);
        for (int i = 0; i < 27; i++) {
            // Slot i goes to column i % 9 and row i / 9, so slot 10 lands at x 26, y 36.
            m_38897_(new Slot(storage, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        machineSlots = 27;
        addPlayerInventory(inv, 8, 85);
    }

    protected VehicleStorageMenu(MenuType<?> type, int id, Inventory inv, FriendlyByteBuf buf) {
        // The int is an entity id looked up in the level reached from the inventory. Anything
        // other than a VehicleEntity, including no entity, gets an empty 27-slot container so the
        // layout still builds.
        this(type, id, inv, inv.f_35978_.m_9236_().m_6815_(buf.readInt()) instanceof VehicleEntity v
                ? v.getStorage() : new SimpleContainer(27));
    }
}
