/*
 * A placement is refused unless MultiBlockHelper.canPlaceParts accepts the position. Once the
 * block is placed, the helper fills the part cells. When the block gives way to a different block,
 * the parts are removed, and then MachineBlock's removal drops the contents through the
 * microscope's own dropContents. Unlike the other machines, its ticker runs on both sides.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.blockentity.MicroscopeBlockEntity;
import com.example.examplemod.util.MultiBlockHelper;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

// A 3x3x3 multiblock; MultiBlockHelper derives the part cells from this shape.
public class MicroscopeBlock extends MachineBlock {
    /**
     * Covers -1 to 2 on x and z and 0 to 3 on y, relative to the core, so the core is the centre
     * cell of the bottom layer and two layers stand above it.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(-1, 0, -1, 2, 3, 2);

    public MicroscopeBlock() {
        super(ModBlockEntities.MICROSCOPE_BE);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // One shape serves both this query and the next, so the outline and the collision always
        // match.
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return SHAPE;
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        BlockState state = m_49966_();
        // When canPlaceParts says no, null is returned and the placement does not happen.
        return MultiBlockHelper.canPlaceParts(ctx.m_43725_(), ctx.m_8083_(), state) ? state : null;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
        super.m_6807_(state, level, pos, oldState, moving);
        // super runs first. The m_60713_ check skips placing parts when the old state was already
        // this block, so a state change does not place them twice.
        if (!oldState.m_60713_(this)) MultiBlockHelper.placeParts(level, pos, state);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Parts go before super runs, and super is where MachineBlock drops contents. A new state
        // of the same block keeps its parts.
        if (!newState.m_60713_(this)) MultiBlockHelper.removeParts(level, pos, state);
        super.m_6810_(state, level, pos, newState, moving);
    }

    @Override
    protected void dropContents(Level level, BlockPos pos, BlockEntity be) {
        // Replaces the item-handler drop. A block entity of any other type drops nothing here.
        if (be instanceof MicroscopeBlockEntity microscope) microscope.dropContents();
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Both sides: the client runs the slide animation.
        return m_152132_(type, ModBlockEntities.MICROSCOPE_BE.get(), MicroscopeBlockEntity::tick);
    }
}
