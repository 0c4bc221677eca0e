/*
 * On a use without sneaking, a new seat entity is created from the supplied entity type at the
 * block's centre and the player is mounted on it. Subclasses pass their own block entity and seat
 * types through the protected constructor.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.ModEntities;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

// Using it seats the user; sneaking falls back to the machine's own use (a menu where there is one).
public class MRIBedBlock extends MachineBlock {
    /**
     * Supplier of the seat's entity type, read on every non-sneaking use, so each such use makes a
     * new seat.
     */
    private final Supplier<? extends EntityType<?>> seat;

    public MRIBedBlock() {
        this(ModBlockEntities.MRI_BED_BE, ModEntities.MRI_SEAT);
    }

    protected MRIBedBlock(Supplier<? extends BlockEntityType<?>> type, Supplier<? extends EntityType<?>> seat) {
        super(type);
        this.seat = seat;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player.m_6144_()) return super.m_6227_(state, level, pos, player, hand, hit);
        // The seat is made only where f_46443_ is false, and the other side just reports the
        // result.
        if (!level.f_46443_) {
            Entity entity = seat.get().m_20615_(level);
            // Centres the seat in the cell: a bed at (10, 64, -3) gets its seat at (10.5, 64.5,
            // -2.5).
            entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
            // The seat is added to the level first, and only then is the player put on it.
            level.m_7967_(entity);
            player.m_20329_(entity);
        }
        // The result is picked by m_19078_ from f_46443_, the same way MachineBlock ends its own
        // use.
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
