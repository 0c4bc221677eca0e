/*
 * Crafts items from up to four inputs against a static recipe list filled through addRecipe. Each
 * tick, findRecipe matches the filled input slots. If a recipe matches and the output slot can
 * take its result, progress counts up to WORK_TIME; then one item is taken from every input slot
 * and the output grows by the recipe's count. A failed check resets progress to 0. The item
 * handler is shared by the menu and the item capability, and progress reaches the menu through a
 * one-value ContainerData.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.MedicineMakerMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

public class MedicineMakerBlockEntity extends BlockEntity implements MenuProvider {
    // The largest recipe has four inputs, a syringe included.
    public static final int INPUT_SLOTS = 4;
    /**
     * Slots 0 to 3 are inputs and slot 4 is the output, so SLOT_COUNT must stay INPUT_SLOTS + 1.
     */
    public static final int OUTPUT_SLOT = 4;
    public static final int SLOT_COUNT = 5;
    /**
     * Consecutive matching ticks needed per craft: 100 ticks, or 5 seconds at 20 ticks per second.
     */
    public static final int WORK_TIME = 100;

    /**
     * count is how many outputs one craft adds; inputs lists one item per filled slot, repeating
     * an item that must fill two slots.
     */
    private record Recipe(Item[] inputs, Item output, int count) {
    }

    // Searched in the order added, so of two recipes with the same inputs the first is made.
    private static final List<Recipe> RECIPES = new ArrayList<>();

    private final ItemStackHandler items = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }

        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            // Insertion is refused only for the output slot; tick fills that slot with
            // setStackInSlot rather than by insertion.
            return slot != OUTPUT_SLOT;
        }
    };
    private final LazyOptional<IItemHandler> itemCap = LazyOptional.of(() -> items);
    /**
     * Not written to tags, so a craft in progress restarts from 0 after reload.
     */
    private int progress;
    private final ContainerData data = new ContainerData() {
        // The index is ignored, since the data reports a single entry, the current progress.
        @Override public int m_6413_(int index) { return progress; }
        @Override public void m_8050_(int index, int value) { progress = value; }
        @Override public int m_6499_() { return 1; }
    };

    public MedicineMakerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MEDICINE_MAKER_BE.get(), pos, state);
    }

    public static void addRecipe(Item[] inputs, Item output, int count) {
        // The record keeps the caller's inputs array itself, with no copy, so later writes to that
        // array change the recipe.
        RECIPES.add(new Recipe(inputs, output, count));
    }

    public static void tick(Level level, BlockPos pos, BlockState state, MedicineMakerBlockEntity be) {
        Recipe recipe = be.findRecipe();
        ItemStack out = be.items.getStackInSlot(OUTPUT_SLOT);
        // Resets when there is no recipe, or when the output holds a different item or lacks room:
        // a count of 62 plus a recipe count of 3 gives 65, which blocks if m_41741_ gives 64.
        if (recipe == null || !out.m_41619_()
                && (!out.m_150930_(recipe.output) || out.m_41613_() + recipe.count > out.m_41741_())) {
            be.progress = 0;
            return;
        }
        // The pre-increment counts this tick, so the craft lands on the 100th consecutive matching
        // tick, when 99 becomes 100.
        if (++be.progress < WORK_TIME) return;
        be.progress = 0;
        // Taking one from each of the four slots removes exactly the recipe's inputs, because
        // findRecipe required the filled slots to match exactly; empty slots give nothing.
        for (int i = 0; i < INPUT_SLOTS; i++) be.items.extractItem(i, 1, false);
        // The output is rebuilt as a fresh stack of the old count plus recipe.count rather than
        // grown in place, so nothing else from the old stack is kept.
        be.items.setStackInSlot(OUTPUT_SLOT, new ItemStack(recipe.output, out.m_41613_() + recipe.count));
    }

    // The filled input slots must hold exactly the recipe's inputs, in any order.
    @Nullable
    private Recipe findRecipe() {
        List<Item> filled = new ArrayList<>();
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack stack = items.getStackInSlot(i);
            if (!stack.m_41619_()) filled.add(stack.m_41720_());
        }
        for (Recipe recipe : RECIPES) {
            // Each recipe gets its own copy, because left::remove consumes matched items: for
            // example, filled A, A, B matches inputs A, B, A but not A, B, B, where the second B
            // finds nothing left.
            List<Item> left = new ArrayList<>(filled);
            // The length check rules out extra filled slots that the removals alone would not
            // notice.
            if (recipe.inputs.length == filled.size() && Arrays.stream(recipe.inputs).allMatch(left::remove)) return recipe;
        }
        return null;
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_(m_58900_().m_60734_().m_7705_());
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu gets the live handler and the data object, so it sees slot changes and progress
        // as tick makes them.
        return new MedicineMakerMenu(id, inv, items, data, f_58858_);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Only the slots are saved; progress is left out.
        tag.m_128365_("inventory", items.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        items.deserializeNBT(tag.m_128469_("inventory"));
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) return itemCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemCap.invalidate();
    }
}
