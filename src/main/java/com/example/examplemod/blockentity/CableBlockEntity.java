/*
 * An empty block entity of type CABLE_BE, with no stored state, capability or tick of its own.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CableBlockEntity extends BlockEntity {
    public CableBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CABLE_BE.get(), pos, state);
    }
}
