/*
 * Registers LowEnergyTransmitterBlockEntity.tick as this machine's ticker, and only where
 * level.f_46443_ is false, so on the other side no transmitter code runs per tick.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.LowEnergyTransmitterBlockEntity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class LowEnergyTransmitterBlock extends MachineBlock {
    public LowEnergyTransmitterBlock() {
        super(ModBlockEntities.LOW_ENERGY_TRANSMITTER_BE);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ returns the ticker only when the asked type matches the registered transmitter
        // type, and null otherwise.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.LOW_ENERGY_TRANSMITTER_BE.get(), LowEnergyTransmitterBlockEntity::tick);
    }
}
