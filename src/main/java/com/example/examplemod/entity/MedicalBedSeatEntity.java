package com.example.examplemod.entity;

import com.example.examplemod.ModEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

// The seat a patient rides while lying on a bed; TreatmentManager reads the bed under it.
public class MedicalBedSeatEntity extends SeatEntity {
    /**
     * Stays at the origin until layDown or a loaded save sets it.
     */
    private BlockPos bedPos = BlockPos.f_121853_;

    public MedicalBedSeatEntity(EntityType<? extends MedicalBedSeatEntity> type, Level level) {
        super(type, level);
    }

    // Lays the player down on the bed at pos; what a bed block's use does.
    public static InteractionResult layDown(Level level, BlockPos pos, Player player) {
        // Only the server spawns the seat and seats the player; the client only returns its sided
        // result.
        if (!level.f_46443_) {
            MedicalBedSeatEntity seat = ModEntities.MEDICAL_BED_SEAT.get().m_20615_(level);
            if (seat != null) {
                // Centred on the block and 0.3 up, so the rider sits low on the bed rather than on
                // top of it.
                seat.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.3, pos.m_123343_() + 0.5);
                // The position and facing are set before the seat is added, so it never exists
                // without a bed.
                seat.setBedPos(pos);
                seat.setBedFacing(player.m_6350_());
                level.m_7967_(seat);
                player.m_20329_(seat);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public BlockPos getBedPos() {
        return bedPos;
    }

    public void setBedPos(BlockPos pos) {
        bedPos = pos;
    }

    // The seat turns the way the bed faces; its rotation is saved with the entity.
    public void setBedFacing(Direction facing) {
        m_146922_(facing.m_122435_());
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        // Read back from the packed long that m_7380_ writes under the same key.
        bedPos = BlockPos.m_122022_(tag.m_128454_("BedPos"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128356_("BedPos", bedPos.m_121878_());
    }
}
