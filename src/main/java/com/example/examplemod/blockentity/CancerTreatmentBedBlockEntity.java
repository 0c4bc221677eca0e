/*
 * An empty block entity of type CTD_BED_BE, with no state or tick; the treatment machine checks
 * the bed block itself.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CancerTreatmentBedBlockEntity extends BlockEntity {
    public CancerTreatmentBedBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CTD_BED_BE.get(), pos, state);
    }
}
