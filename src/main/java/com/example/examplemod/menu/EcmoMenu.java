/*
 * ECMO menu that carries only its block position; the client constructor reads it from the buffer
 * the server wrote when opening the menu.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class EcmoMenu extends MachineMenu {
    public EcmoMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, buf.m_130135_());
    }

    public EcmoMenu(int id, BlockPos pos) {
        super(ModMenus.ECMO_MENU.get(), id, pos);
    }
}
