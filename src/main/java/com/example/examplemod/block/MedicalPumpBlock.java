/*
 * Registers MedicalPumpBlockEntity.tick as this machine's ticker, and only where level.f_46443_ is
 * false, so the pump does no per-tick work on the other side.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.MedicalPumpBlockEntity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class MedicalPumpBlock extends MachineBlock {
    public MedicalPumpBlock() {
        super(ModBlockEntities.MEDICAL_PUMP_BE);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ returns the ticker only when the asked type is the registered pump type, and
        // null for any other.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.MEDICAL_PUMP_BE.get(), MedicalPumpBlockEntity::tick);
    }
}
