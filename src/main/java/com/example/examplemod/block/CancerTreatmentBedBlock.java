/*
 * Binds the CTD bed to CTD_BED_BE through MachineBlock and routes every use of the block to
 * MedicalBedSeatEntity.layDown.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.entity.MedicalBedSeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

// The CTD bed: the user lies down here for radiation from a nearby cancer treatment device.
public class CancerTreatmentBedBlock extends MachineBlock {
    public CancerTreatmentBedBlock() {
        super(ModBlockEntities.CTD_BED_BE);
    }

    /**
     * Ignores state, hand and hit, so either hand and any face give the same outcome: whatever
     * layDown returns for this level, position and player.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return MedicalBedSeatEntity.layDown(level, pos, player);
    }
}
