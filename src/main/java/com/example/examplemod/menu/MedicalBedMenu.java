package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

/**
 * Medical bed menu that carries only its block position; the client constructor reads it from the
 * buffer the server wrote when opening the menu.
 */
public class MedicalBedMenu extends MachineMenu {
    public MedicalBedMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, buf.m_130135_());
    }

    public MedicalBedMenu(int id, BlockPos pos) {
        super(ModMenus.MEDICAL_BED_MENU.get(), id, pos);
    }
}
