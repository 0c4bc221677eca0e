/*
 * Small generator menu: the shared generator layout with a single fuel slot. On the client the
 * buffer supplies only the position, so a fresh one-slot handler backs the fuel slot.
 */
package com.example.examplemod.menu;

import com.example.examplemod.ModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class SmallGeneratorMenu extends GeneratorMenu {
    public SmallGeneratorMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv, buf.m_130135_(), new ItemStackHandler(1));
    }

    public SmallGeneratorMenu(int id, Inventory inv, BlockPos pos, IItemHandler fuel) {
        super(ModMenus.SMALL_GENERATOR_MENU.get(), id, inv, pos, fuel);
    }
}
