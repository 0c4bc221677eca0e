/*
 * Provides a block that draws energy through a ConsumerEnergyStorage, sized by a per-tick amount
 * of 30 for the plain pump. Subclasses pass their own figure through the protected constructor.
 * The static tick only calls tickPower on that storage, so any draw or shortfall handling lives
 * there. The storage is exposed as the Forge energy capability on every side, and no tag data is
 * written by this class.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

// A low-energy device, powered by a low-energy transmitter. The ECG monitor and oxygen concentrator extend it.
public class MedicalPumpBlockEntity extends BlockEntity {
    public static final int FE_PER_TICK = 30;

    /**
     * Protected so subclasses can reach it; it is created in the constructor because its size
     * depends on the fePerTick the subclass passes.
     */
    protected final ConsumerEnergyStorage energyStorage;
    /**
     * Created right after energyStorage, so the supplier never hands out a null storage.
     */
    private final LazyOptional<IEnergyStorage> energyCap;

    public MedicalPumpBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.MEDICAL_PUMP_BE.get(), pos, state, FE_PER_TICK);
    }

    protected MedicalPumpBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int fePerTick) {
        super(type, pos, state);
        energyStorage = new ConsumerEnergyStorage(fePerTick);
        energyCap = LazyOptional.of(() -> energyStorage);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MedicalPumpBlockEntity be) {
        // The level, position and state go unused; tickPower alone decides each tick's energy
        // draw.
        be.energyStorage.tickPower();
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // Offered on every side, null included; any other capability falls through to BlockEntity.
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        energyCap.invalidate();
    }
}
