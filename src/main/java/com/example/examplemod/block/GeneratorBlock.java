/*
 * A MachineBlock bound to GENERATOR_BE that also supplies a ticker running
 * GeneratorBlockEntity::tick.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.GeneratorBlockEntity;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class GeneratorBlock extends MachineBlock {
    public GeneratorBlock() {
        super(ModBlockEntities.GENERATOR_BE);
    }

    /**
     * No ticker is given when level.f_46443_ is true; otherwise m_152132_ gets the requested type,
     * GENERATOR_BE's type and the tick method.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.GENERATOR_BE.get(), GeneratorBlockEntity::tick);
    }
}
