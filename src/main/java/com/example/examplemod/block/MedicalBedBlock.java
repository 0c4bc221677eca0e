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

// Both bed halves; the block entity takes the type registered for its half.
public class MedicalBedBlock extends MachineBlock {
    public MedicalBedBlock() {
        super(ModBlockEntities.MEDICAL_BED_L_BE);
    }

    // Sneaking opens the bed's menu; otherwise the user lies down.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_6144_()) return super.m_6227_(state, level, pos, player, hand, hit);
        // Lying down is left to the seat entity on both sides; its result is returned unchanged.
        return MedicalBedSeatEntity.layDown(level, pos, player);
    }
}
