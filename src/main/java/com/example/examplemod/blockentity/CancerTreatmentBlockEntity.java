/*
 * Opens a CancerTreatmentMenu, and through its static tick it flags radiation treatment for
 * infected players lying near it. The tick scans every player in the level on one game tick out of
 * every 20 and sets the flag through TreatmentManager. It keeps no state between calls, so each
 * scan decides afresh who is treated.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.block.CancerTreatmentBedBlock;
import com.example.examplemod.disease.CancerDisease;
import com.example.examplemod.entity.MedicalBedSeatEntity;
import com.example.examplemod.menu.CancerTreatmentMenu;
import com.example.examplemod.treatment.TreatmentManager;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CancerTreatmentBlockEntity extends BlockEntity implements MenuProvider {
    public CancerTreatmentBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CANCER_TREATMENT_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets only the id and the machine's position.
        return new CancerTreatmentMenu(id, f_58858_);
    }

    // Once a second, irradiates every cancer patient lying on a CTD bed within 3 blocks.
    public static void tick(Level level, BlockPos pos, BlockState state, CancerTreatmentBlockEntity be) {
        // Runs only when m_46467_ is a multiple of 20: at 40 the scan runs, and at 41 it returns
        // at once.
        if (level.m_46467_() % 20 != 0) return;
        for (Player player : level.m_6907_()) {
            // The value compared with 9 is a squared distance, which matches the three-block
            // range: bed offsets (2, 2, 1) give 9 and pass, and (3, 1, 0) give 10 and fail. The
            // block at the seat's bed position must also be a CancerTreatmentBedBlock, so a seat
            // on any other bed does not count.
            if (player instanceof ServerPlayer sp && CancerDisease.isInfected(sp)
                    && sp.m_20202_() instanceof MedicalBedSeatEntity seat
                    && seat.getBedPos().m_123331_(pos) <= 9
                    && level.m_8055_(seat.getBedPos()).m_60734_() instanceof CancerTreatmentBedBlock) {
                // The flag is set again on every qualifying scan while the patient stays in range.
                TreatmentManager.setTreatmentFlagPublic(sp, "cancer", "radiation_treatment");
            }
        }
    }
}
