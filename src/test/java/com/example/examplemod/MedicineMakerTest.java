/*
 * Checks the medicine maker's recipes through its open menu: inputs go into the input slots, the
 * level is ticked, and the output slot is read and emptied. make times each run to the exact tick
 * and checks that one of each input is used only when something came out. The last part shows that
 * a filled output slot holds back the next recipe.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.blockentity.MedicineMakerBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;

class MedicineMakerTest {
    static final BlockPos AT = new BlockPos(0, 64, 0);
    final Level level = new Level(false);
    AbstractContainerMenu menu;

    ItemStack slot(int i) {
        return menu.f_38839_.get(i).m_7993_();
    }

    /**
     * Puts two of each given input into its slot and empties the slots past the inputs given, so
     * leftovers from the last recipe cannot mix in.
     */
    void fill(Item... inputs) {
        for (int i = 0; i < MedicineMakerBlockEntity.INPUT_SLOTS; i++) menu.f_38839_.get(i).m_5852_(i < inputs.length ? new ItemStack(inputs[i], 2) : ItemStack.f_41583_);
    }

    /** Fills the input slots through the maker's menu, runs one work time and takes the output. */
    ItemStack make(Item... inputs) {
        fill(inputs);
        level.advanceTicks(MedicineMakerBlockEntity.WORK_TIME - 1);
        assertTrue(slot(MedicineMakerBlockEntity.OUTPUT_SLOT).m_41619_());
        level.advanceTicks(1);
        // When output appeared, each used slot drops from 2 to 1; when no recipe matched, every
        // slot keeps its 2.
        for (int i = 0; i < inputs.length; i++) assertEquals(slot(MedicineMakerBlockEntity.OUTPUT_SLOT).m_41619_() ? 2 : 1, slot(i).m_41613_());
        // Taking up to 64 empties the output so the next make starts clear.
        return menu.f_38839_.get(MedicineMakerBlockEntity.OUTPUT_SLOT).m_6201_(64);
    }

    @Test
    void makesChemicalsAndMedicinesFromTheRecipeTable() {
        TestHost.boot();
        level.m_7731_(AT, ExampleMod.MEDICINE_MAKER.get().m_49966_(), 3);
        BlockState state = level.m_8055_(AT);
        // Using the placed block with a hit on its top face opens the maker's menu, which
        // getLastOpened hands back.
        state.m_60734_().m_6227_(state, level, AT, TestHost.player(level, "Maker"), InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, AT, false));
        menu = NetworkHooks.getLastOpened().serverMenu();

        assertEquals(ExampleMod.CHEMICAL_A.get(), make(Items.f_42209_).m_41720_());
        assertEquals(ExampleMod.ISONIAZID.get(),
                make(ExampleMod.CHEMICAL_U.get(), ExampleMod.CHEMICAL_F.get(), ExampleMod.CHEMICAL_M.get()).m_41720_());
        assertEquals(ExampleMod.EPINEPHRINE_INJECTION.get(), make(ExampleMod.SYRINGE.get(), ExampleMod.CHEMICAL_AL.get(),
                ExampleMod.CHEMICAL_G.get(), ExampleMod.CHEMICAL_AT.get()).m_41720_());
        // A and C match no recipe, so make returns an empty stack and both inputs keep their 2.
        assertTrue(make(ExampleMod.CHEMICAL_A.get(), ExampleMod.CHEMICAL_C.get()).m_41619_());
        // oral and IV doxycycline each have their own recipe
        assertEquals(ExampleMod.IV_DOXYCYCLINE.get(),
                make(ExampleMod.CHEMICAL_D.get(), ExampleMod.CHEMICAL_AM.get(), ExampleMod.CHEMICAL_AS.get()).m_41720_());
        assertEquals(ExampleMod.DOXYCYCLINE_ORAL.get(),
                make(ExampleMod.CHEMICAL_D.get(), ExampleMod.CHEMICAL_AM.get(), ExampleMod.CHEMICAL_K.get()).m_41720_());

        // a chemical left in the output slot blocks the medicine until it is taken
        fill(Items.f_42209_);
        level.advanceTicks(MedicineMakerBlockEntity.WORK_TIME);
        // The new inputs go in while chemical A still fills the output.
        fill(ExampleMod.CHEMICAL_U.get(), ExampleMod.CHEMICAL_F.get(), ExampleMod.CHEMICAL_M.get());
        level.advanceTicks(MedicineMakerBlockEntity.WORK_TIME * 2);
        // After two work times nothing has been used, so the full output blocked the recipe.
        assertEquals(2, slot(0).m_41613_());
        // Taking chemical A frees the output, and one more work time then makes isoniazid.
        assertEquals(ExampleMod.CHEMICAL_A.get(), menu.f_38839_.get(MedicineMakerBlockEntity.OUTPUT_SLOT).m_6201_(64).m_41720_());
        level.advanceTicks(MedicineMakerBlockEntity.WORK_TIME);
        assertEquals(ExampleMod.ISONIAZID.get(), slot(MedicineMakerBlockEntity.OUTPUT_SLOT).m_41720_());
    }
}
