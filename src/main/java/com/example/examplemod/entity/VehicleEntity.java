/*
 * Base for placeable vehicles that each hold a 27-slot container. A right-click on the server
 * opens a menu that the subclass builds over that container. The container is written to and read
 * from the entity's save data under the key "Storage", so items survive unloading.
 */
package com.example.examplemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public abstract class VehicleEntity extends PlainEntity {
    /**
     * 3 rows of 9; subclasses hand this same container to every menu opened on the vehicle, so
     * players who have it open at the same time share its contents.
     */
    private final SimpleContainer storage = new SimpleContainer(27);

    protected VehicleEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public SimpleContainer getStorage() {
        return storage;
    }

    /**
     * Called on the server with the window id and the opener's inventory, each time the vehicle is
     * right-clicked.
     */
    protected abstract AbstractContainerMenu createStorageMenu(int id, Inventory inv);

    // The client menu finds this vehicle (and so its storage) by the entity id sent along.
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Only the server opens the menu; on the client this branch is skipped and the call just
        // reports success.
        if (player instanceof ServerPlayer sp) {
            NetworkHooks.openScreen(sp, new SimpleMenuProvider((id, inv, p) -> createStorageMenu(id, inv), m_5446_()),
                    buf -> buf.writeInt(m_19879_()));
        }
        // SUCCESS on the client, so the hand swings, and CONSUME on the server.
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    // Players can only use an entity they can aim at.
    @Override
    public boolean m_6087_() {
        return true;
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Type 10 asks for a list of compound tags, the form createTag writes; a missing "Storage"
        // key gives an empty list.
        storage.m_7797_(tag.m_128437_("Storage", 10));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128365_("Storage", storage.m_7927_());
    }
}
