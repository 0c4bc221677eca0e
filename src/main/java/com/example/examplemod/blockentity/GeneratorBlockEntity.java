/*
 * Turns fuel buckets into energy for a BatteryBlockEntity storage. Each tick with no burn running
 * takes one bucket from the single fuel slot and starts a burn of burnTime ticks; every burning
 * tick then adds fePerTick to the stored energy. Subclasses reuse this loop through the protected
 * constructor with their own output and burn length, opening their own menu over the same fuel
 * handler. The fuel handler is also the item capability, and both the fuel and the remaining burn
 * ticks go into saved data.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.GeneratorMenu;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

// Burns fuel buckets from its one slot, feeding the high-energy tier.
public class GeneratorBlockEntity extends BatteryBlockEntity {
    /**
     * Equal to HighEnergyTransmitterBlockEntity.MAX_FE_PER_TICK, so changing that constant changes
     * both this generator's output and its storage size.
     */
    public static final int FE_PER_TICK = HighEnergyTransmitterBlockEntity.MAX_FE_PER_TICK;
    /**
     * Ticks of output per bucket; the small generator sets 12000 instead.
     */
    public static final int BURN_TIME = 6000;

    /**
     * Protected so subclasses can hand this same handler to their own menus.
     */
    protected final ItemStackHandler fuel = new ItemStackHandler(1);
    private final LazyOptional<IItemHandler> fuelCap = LazyOptional.of(() -> fuel);
    private final int fePerTick;
    private final int burnTime;
    /**
     * Ticks still to run of the current bucket; 0 means idle and ready to take the next one.
     */
    private int burnLeft;

    public GeneratorBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntities.GENERATOR_BE.get(), pos, state, FE_PER_TICK, BURN_TIME);
    }

    // Holds one tick's output and takes no energy in, so it is only ever drawn from.
    protected GeneratorBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int fePerTick, int burnTime) {
        super(type, pos, state, new Storage(fePerTick, 0));
        this.fePerTick = fePerTick;
        this.burnTime = burnTime;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, GeneratorBlockEntity be) {
        // A new bucket is taken only once the last burn has fully run out; an empty slot or any
        // other item leaves the generator idle with no energy added.
        if (be.burnLeft == 0) {
            if (!be.fuel.getStackInSlot(0).m_150930_(ExampleMod.FUEL_BUCKET.get())) return;
            // The bucket is removed outright, and nothing is put back into the slot.
            be.fuel.extractItem(0, 1, false);
            be.burnLeft = be.burnTime;
        }
        // burnLeft is set and then decremented in the same tick, so a burn of 6000 yields exactly
        // 6000 ticks of output: this tick, then 5999 more, until the counter reaches 0.
        be.burnLeft--;
        // Output is added on top of whatever is already stored, even if the last tick's energy was
        // never drawn; any limit is left to setEnergy.
        be.energy.setEnergy(be.energy.getEnergyStored() + be.fePerTick);
        be.m_6596_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets the fuel handler itself, so slot changes made through it act on the very
        // stack that tick reads.
        return new GeneratorMenu(id, inv, f_58858_, fuel);
    }

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The fuel handler is offered on every side, null included; all other capabilities, energy
        // among them, fall through to the battery parent.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return fuelCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidates the fuel capability together with the parent's, so cached holders of either
        // stop being valid.
        fuelCap.invalidate();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("Fuel", fuel.serializeNBT());
        // Saving the counter lets a half-burnt bucket carry on after reload instead of losing its
        // remaining ticks.
        tag.m_128405_("BurnLeft", burnLeft);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        fuel.deserializeNBT(tag.m_128469_("Fuel"));
        burnLeft = tag.m_128451_("BurnLeft");
    }
}
