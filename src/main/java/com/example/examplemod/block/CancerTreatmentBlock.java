/*
 * A MachineBlock bound to CANCER_TREATMENT_BE that also supplies a ticker running
 * CancerTreatmentBlockEntity::tick.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.CancerTreatmentBlockEntity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CancerTreatmentBlock extends MachineBlock {
    public CancerTreatmentBlock() {
        super(ModBlockEntities.CANCER_TREATMENT_BE);
    }

    /**
     * Returns no ticker when level.f_46443_ is true, so tick runs only where it is false;
     * otherwise m_152132_ receives the requested type, the registered type and the tick method.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.CANCER_TREATMENT_BE.get(), CancerTreatmentBlockEntity::tick);
    }
}
