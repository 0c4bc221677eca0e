/*
 * Each part cell holds a MachinePartBlockEntity that knows its core's position and the cell's
 * shape. Using a part hands the use to the core block at that position. Breaking a part breaks the
 * core, whose own removal clears the rest. A part without that block entity passes the use and has
 * no core to break.
 */
package com.example.examplemod.block;

import com.example.examplemod.blockentity.MachinePartBlockEntity;
import com.example.examplemod.util.MultiBlockHelper;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

// The invisible filler of a multiblock; it stands for its core.
public class MachinePartBlock extends BaseEntityBlock {
    public MachinePartBlock() {
        // m_60955_ is added on top of the default properties from m_284310_.
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The new block entity starts without a core; the multiblock code that places parts is
        // what links it.
        return new MachinePartBlockEntity(pos, state);
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // The shape comes from the part's block entity, so each cell can show its slice of the
        // whole; with no such entity the cell falls back to Shapes.m_83144_.
        return level.m_7702_(pos) instanceof MachinePartBlockEntity be ? be.getShape() : Shapes.m_83144_();
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        BlockPos core = corePos(level, pos);
        // With no known core the use is passed on and not claimed.
        if (core == null) return InteractionResult.PASS;
        BlockState coreState = level.m_8055_(core);
        // The core's own block handles the use at the core position and with the core's state, but
        // the hit result still describes the part's face.
        return coreState.m_60734_().m_6227_(coreState, level, core, player, hand, hit);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // The core is broken only when f_46443_ is false, a core is known, and
        // MultiBlockHelper.isInRemoval is false; the flag passed is the negation of
        // player.m_7500_.
        BlockPos core = corePos(level, pos);
        // The core's removal takes the other parts with it.
        if (!level.f_46443_ && core != null && !MultiBlockHelper.isInRemoval()) level.m_46961_(core, !player.m_7500_());
        super.m_5707_(level, pos, state, player);
    }

    @Nullable
    private static BlockPos corePos(BlockGetter level, BlockPos pos) {
        // Null whenever the cell's block entity is missing or of another type.
        return level.m_7702_(pos) instanceof MachinePartBlockEntity be ? be.getCorePos() : null;
    }
}
