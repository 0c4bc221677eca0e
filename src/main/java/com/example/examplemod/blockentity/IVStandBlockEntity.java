/*
 * Holds one stack of IV bags and feeds them, from its tick, to nearby players who are resting.
 * Once every 20 game ticks it gathers the server players within RANGE whom TreatmentManager
 * reports as resting and orders them nearest first. It then offers the bag item to each through
 * TreatmentManager.applyIVDrip until one accepts, and that single acceptance costs one bag. The
 * one slot is shared by the menu, the item capability and the saved data, and every change to its
 * contents calls m_6596_.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.IVStandMenu;
import com.example.examplemod.treatment.TreatmentManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class IVStandBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Squared to 9 before it is compared with the m_123331_ value of each player's position, the
     * same value that later orders them.
     */
    private static final int RANGE = 3;

    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    private final LazyOptional<IItemHandler> inventoryCap = LazyOptional.of(() -> inventory);

    public IVStandBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.IV_STAND_BE.get(), pos, state);
    }

    // Once a second the bag drips into the nearest resting patient within range whom it treats;
    // one bag is used only when it treated something.
    public static void tick(Level level, BlockPos pos, BlockState state, IVStandBlockEntity be) {
        // Every other tick returns here before any player scan, so the scan's cost is paid only
        // once in 20 ticks.
        if (level.m_46467_() % 20 != 0) return;
        ItemStack bag = be.inventory.getStackInSlot(0);
        // An empty slot stops here, so no player is offered a drip without a bag.
        if (bag.m_41619_()) return;
        List<ServerPlayer> resting = new ArrayList<>();
        for (Player player : level.m_6907_()) {
            // Only ServerPlayer instances qualify, because TreatmentManager takes a ServerPlayer;
            // any other player object in the list is skipped.
            if (player instanceof ServerPlayer sp && player.m_20183_().m_123331_(pos) <= RANGE * RANGE
                    && TreatmentManager.isResting(sp)) {
                resting.add(sp);
            }
        }
        // Sorting by the same value used for the range check makes the nearest resting player the
        // first offered the bag; List.sort is stable, so equal distances keep the level's list
        // order.
        resting.sort(Comparator.comparingDouble(sp -> sp.m_20183_().m_123331_(pos)));
        for (ServerPlayer sp : resting) {
            // The bag's item type is passed, not the stack, and the boolean result decides
            // consumption: false moves on to the next player, and if nobody accepts, the bag stays
            // untouched.
            if (TreatmentManager.applyIVDrip(sp, bag.m_41720_())) {
                be.inventory.extractItem(0, 1, false);
                // Returning after the first success limits each cycle to one bag and one patient,
                // however many are resting nearby.
                return;
            }
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu receives the live handler, so items placed through it land in the slot that
        // tick reads.
        return new IVStandMenu(id, inv, inventory, f_58858_);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Written under the key "inventory", which m_142466_ reads back, so the two keys must
        // change together.
        tag.m_128365_("inventory", inventory.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("inventory"));
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        // The bag slot is exposed on every side, null included, for both insertion and extraction.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return inventoryCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        inventoryCap.invalidate();
    }
}
