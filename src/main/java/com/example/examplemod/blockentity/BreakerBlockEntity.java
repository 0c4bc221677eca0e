/*
 * Keeps no state of its own; it titles its menu from the block's m_7705_ translation key and opens
 * a BreakerMenu bound to its position.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.BreakerMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BreakerBlockEntity extends BlockEntity implements MenuProvider {
    public BreakerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BREAKER_BE.get(), pos, state);
    }

    @Override
    public Component m_5446_() {
        // The title follows whichever block this entity sits on.
        return Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets only the id and position; the inventory and player are not used.
        return new BreakerMenu(id, f_58858_);
    }
}
