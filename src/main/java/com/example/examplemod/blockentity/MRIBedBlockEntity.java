/*
 * Gives the MRI bed a block entity of its own registered type that holds no data, has no tick and
 * opens no menu.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MRIBedBlockEntity extends BlockEntity {
    public MRIBedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MRI_BED_BE.get(), pos, state);
    }
}
