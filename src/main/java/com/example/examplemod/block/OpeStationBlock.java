/*
 * The block keeps a horizontal facing chosen at placement. A sneaking use opens its menu, and any
 * other use is handed to OpeStationBlockEntity for resting or surgery. When the station is
 * replaced by a different block, its rider is dismounted before the contents drop. Its ticker runs
 * only where level.f_46443_ is false.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.OpeStationBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

// Carries HorizontalDirectionalBlock's FACING, which the block entity reads to place the seat.
public class OpeStationBlock extends MachineBlock {
    public OpeStationBlock() {
        super(ModBlockEntities.OPE_STATION_BE);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The facing must be declared here, or the m_61124_ call in the placement method fails,
        // because a state can only take properties from its own definition.
        builder.m_61104_(HorizontalDirectionalBlock.f_54117_);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        // The facing comes from ctx.m_8125_ passed through m_122424_, so it depends on how the
        // player faces at placement.
        return m_49966_().m_61124_(HorizontalDirectionalBlock.f_54117_, ctx.m_8125_().m_122424_());
    }

    // Sneaking opens the menu; otherwise the user lies down on a free station or operates on its patient.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_6144_()) return super.m_6227_(state, level, pos, player, hand, hit);
        // All effects happen only where f_46443_ is false, for a ServerPlayer at a station whose
        // block entity is present.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof OpeStationBlockEntity be && player instanceof ServerPlayer sp) {
            // With no rider, the user starts resting. With a rider who is someone else, the user
            // operates on them. A user who is the rider gets nothing.
            Player patient = be.getRidingPlayer();
            if (patient == null) be.startResting(sp);
            else if (patient != sp) be.performSurgery(sp);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Only a change to a different block dismounts. Running this before super means the rider
        // is off before the contents are dropped.
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof OpeStationBlockEntity be) {
            be.dismountPlayer();
        }
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Override
    protected void dropContents(Level level, BlockPos pos, BlockEntity be) {
        // The station's own dropContents takes the place of the item-handler drop. Block entities
        // of other types drop nothing.
        if (be instanceof OpeStationBlockEntity station) station.dropContents();
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ returns the ticker only when the asked type is the registered station type.
        return level.f_46443_ ? null : m_152132_(type, ModBlockEntities.OPE_STATION_BE.get(), OpeStationBlockEntity::tick);
    }
}
