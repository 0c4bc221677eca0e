package com.example.examplemod.item;

import com.example.examplemod.ExampleMod;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Draws blood as the swab takes a sample, but wears instead of being used up.
public class SyringeItem extends CottonSwabItem {
    public SyringeItem(Properties props) {
        super(props);
    }

    @Override
    protected Item filledItem() {
        return ExampleMod.BLOOD_FILLED_SYRINGE.get();
    }

    @Override
    protected void useUp(ItemStack stack, Player user, InteractionHand hand) {
        // Costs one point of durability; on breaking, the break effect plays for the hand that
        // used it.
        stack.m_41622_(1, user, p -> p.m_21190_(hand));
    }
}
