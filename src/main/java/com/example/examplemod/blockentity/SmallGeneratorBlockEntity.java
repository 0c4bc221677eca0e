/*
 * Runs the GeneratorBlockEntity fuel loop with its output set to
 * LowEnergyTransmitterBlockEntity.MAX_FE_PER_TICK and 12000 ticks per bucket, twice the base
 * generator's 6000. Only the menu differs: it opens a SmallGeneratorMenu over the inherited fuel
 * handler.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.SmallGeneratorMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

// The generator for the low-energy tier.
public class SmallGeneratorBlockEntity extends GeneratorBlockEntity {
    /**
     * Also sets the storage size, because the parent sizes its storage to one tick's output.
     */
    public static final int FE_PER_TICK = LowEnergyTransmitterBlockEntity.MAX_FE_PER_TICK;
    public static final int BURN_TIME = 12000;

    public SmallGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SMALL_GENERATOR_BE.get(), pos, state, FE_PER_TICK, BURN_TIME);
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // Passes the inherited fuel field, so this menu acts on the same slot that the parent's
        // tick burns from.
        return new SmallGeneratorMenu(id, inv, f_58858_, fuel);
    }
}
