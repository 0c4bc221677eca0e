/*
 * Base for menus tied to a block position. It adds the player's 36 inventory slots on request and
 * moves shift-clicked stacks between the machine's slots and the player's. Subclasses add their
 * own slots before calling addPlayerInventory and set machineSlots to match; otherwise
 * quickMoveStack splits the two ranges in the wrong place.
 */
package com.example.examplemod.menu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class MachineMenu extends AbstractContainerMenu {
    protected final BlockPos pos;
    // Machine slots are added first, so they take indices 0 .. machineSlots - 1.
    protected int machineSlots;

    protected MachineMenu(MenuType<?> type, int id, BlockPos pos) {
        super(type, id);
        this.pos = pos;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    /**
     * Adds 36 slots, the 27-slot main grid and then the 9-slot hotbar, at 18-pixel spacing from
     * (left, top).
     */
    protected void addPlayerInventory(Inventory inv, int left, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 are the main grid: row 1, col 2 is index 20, drawn at
                // (left + 36, top + 18).
                m_38897_(new Slot(inv, 9 + row * 9 + col, left + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit 58 pixels down: three rows of 18 plus a 4-pixel gap.
            m_38897_(new Slot(inv, col, left + col * 18, top + 58));
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();
        boolean moved = index < machineSlots
                ? m_38903_(stack, machineSlots, f_38839_.size(), true)
                : m_38903_(stack, 0, machineSlots, false);
        if (!moved) return ItemStack.f_41583_;
        // An emptied slot is reset to EMPTY; a partly moved stack is only marked changed so the
        // change is synced.
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return copy;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }
}
