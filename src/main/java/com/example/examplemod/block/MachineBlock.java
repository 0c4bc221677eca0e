package com.example.examplemod.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

/**
 * Base for machines: makes the block entity from the supplied type, opens its menu on use and
 * drops its item-handler contents when replaced.
 */
public abstract class MachineBlock extends BaseEntityBlock {
    /**
     * A supplier, read only when a block entity is made, so the type may be registered after this
     * block.
     */
    private final Supplier<? extends BlockEntityType<?>> type;

    protected MachineBlock(Supplier<? extends BlockEntityType<?>> type) {
        super(BlockBehaviour.Properties.m_284310_());
        this.type = type;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return type.get().m_155264_(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to INVISIBLE; the block model is drawn as usual.
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens a menu, and only when the block entity is a MenuProvider;
        // otherwise use does nothing.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof MenuProvider provider) {
            // The position goes with the opening so the client menu finds its block.
            NetworkHooks.openScreen((ServerPlayer) player, provider, pos);
        }
        // SUCCESS on the client so the hand swings, CONSUME on the server.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Only a real block change drops the contents, not a state change of the same block.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity be = level.m_7702_(pos);
            if (be != null) dropContents(level, pos, be);
        }
        // Super runs after the drop, since it removes the block entity the drop reads from.
        super.m_6810_(state, level, pos, newState, moving);
    }

    // A block entity with a dropContents of its own overrides this to call it.
    protected void dropContents(Level level, BlockPos pos, BlockEntity be) {
        // A block entity without the item capability drops nothing; each stack spills at the block
        // position.
        be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
            for (int i = 0; i < h.getSlots(); i++) {
                Containers.m_18992_(level, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), h.getStackInSlot(i));
            }
        });
    }
}
