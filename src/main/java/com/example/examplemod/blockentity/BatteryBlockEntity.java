/*
 * Wraps one Storage and offers it through the Forge ENERGY capability. The stored amount is saved
 * under "Energy" and reloaded through setEnergy, clamped to capacity. The block entity opens a
 * BatteryMenu tied to its position. Subclasses pass their own type and Storage through the
 * protected constructor, and they share all of this handling.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.BatteryMenu;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

// A power source: its energy storage is what the transmitters draw from. The other sources extend it.
public class BatteryBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * The default battery holds up to 100000 and, through the Storage constructor, also accepts up
     * to 100000 per receive call.
     */
    public static final int CAPACITY = 100000;

    /**
     * Protected so that subclasses, such as generators, can fill the store directly.
     */
    protected final Storage energy;
    /**
     * Built once over the same energy object, so every holder of the capability sees the live
     * store until invalidateCaps runs.
     */
    private final LazyOptional<IEnergyStorage> energyCap;

    public BatteryBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.BATTERY_BE.get(), pos, state, new Storage(CAPACITY, CAPACITY));
    }

    protected BatteryBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, Storage energy) {
        super(type, pos, state);
        this.energy = energy;
        // The lambda returns the field set just above, so the optional never creates a second
        // store.
        this.energyCap = LazyOptional.of(() -> energy);
    }

    @Override
    public Component m_5446_() {
        // The title is the translation of the key returned by the block's m_7705_, so each
        // subclass's block names its own screen.
        return Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new BatteryMenu(id, f_58858_);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // ENERGY is answered the same for every side, null included, and other capabilities go to
        // the parent.
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating tells holders of the optional that the store is gone, so they stop using it
        // after the block entity is removed.
        energyCap.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Energy", energy.getEnergyStored());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Loading goes through setEnergy instead of receiveEnergy, so it ignores the receive limit
        // and only clamps: a saved 150000 loads as 100000.
        energy.setEnergy(tag.m_128451_("Energy"));
    }

    // Forge's storage, also filled directly: by loading, and by a generator past its receive limit.
    protected static class Storage extends EnergyStorage {
        Storage(int capacity, int maxReceive) {
            // Extraction per call is limited to the full capacity, and receiving to maxReceive.
            super(capacity, maxReceive, capacity);
        }

        void setEnergy(int energy) {
            // Sets the field directly, with no maxReceive limit and only the upper capacity bound:
            // setEnergy(120000) on a 100000 store leaves 100000.
            this.energy = Math.min(capacity, energy);
        }
    }
}
