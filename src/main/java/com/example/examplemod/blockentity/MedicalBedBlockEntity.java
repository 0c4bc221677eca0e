/*
 * Serves both halves of the medical bed with one class. The constructor picks the block entity
 * type by testing the state against MEDICAL_BED_R with m_60713_, and uses the L type for anything
 * else. Either half is a MenuProvider that opens a MedicalBedMenu from the container id and
 * f_58858_.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.MedicalBedMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MedicalBedBlockEntity extends BlockEntity implements MenuProvider {
    // The two bed halves are separate blocks, each with its own type.
    public MedicalBedBlockEntity(BlockPos pos, BlockState state) {
        // Any state that fails this test, not only the L half, gets the L type.
        super(state.m_60713_(ExampleMod.MEDICAL_BED_R.get())
                ? ModBlockEntities.MEDICAL_BED_R_BE.get() : ModBlockEntities.MEDICAL_BED_L_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        return new MedicalBedMenu(id, f_58858_);
    }
}
