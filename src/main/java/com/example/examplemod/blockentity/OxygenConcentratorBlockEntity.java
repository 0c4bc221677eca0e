/*
 * Registers the oxygen concentrator as a MedicalPumpBlockEntity of its own type, drawing 40 FE per
 * tick through the parent's storage and tick; it opens no menu.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class OxygenConcentratorBlockEntity extends MedicalPumpBlockEntity {
    public static final int FE_PER_TICK = 40;

    public OxygenConcentratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.OXYGEN_CONCENTRATOR_BE.get(), pos, state, FE_PER_TICK);
    }
}
