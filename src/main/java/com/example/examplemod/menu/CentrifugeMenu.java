/*
 * Centrifuge menu that carries only its block position; the client constructor reads it from the
 * buffer the server wrote when opening the menu.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class CentrifugeMenu extends MachineMenu {
    public CentrifugeMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, buf.m_130135_());
    }

    public CentrifugeMenu(int id, BlockPos pos) {
        super(ModMenus.CENTRIFUGE_MENU.get(), id, pos);
    }
}
