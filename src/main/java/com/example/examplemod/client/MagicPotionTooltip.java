/*
 * Adds translated gray hint lines to the tooltips of five magic potion items on the client. The
 * first potion gets one line, and each of the other four gets two.
 */
package com.example.examplemod.client;

import com.example.examplemod.ExampleMod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With no bus given, the class subscribes to the Forge game bus, where ItemTooltipEvent fires.
 */
@Mod.EventBusSubscriber(modid = "medicalmod", value = Dist.CLIENT)
public class MagicPotionTooltip {
    
    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        // The event fires for every tooltip built, so any stack that matches none of the five
        // potions returns without changes.
        ItemStack stack = event.getItemStack();
        
        if (stack.m_150930_(ExampleMod.MAGIC_POTION_1.get())) {
            event.getToolTip().add(Component.m_237115_("tooltip.medicalmod.magic_potion.iv_only").m_130940_(ChatFormatting.GRAY));
        } else if (stack.m_150930_(ExampleMod.MAGIC_POTION_2.get()) || stack.m_150930_(ExampleMod.MAGIC_POTION_3.get()) || stack.m_150930_(ExampleMod.MAGIC_POTION_4.get()) || stack.m_150930_(ExampleMod.MAGIC_POTION_5.get())) {
            // The two added lines are appended after the existing tooltip lines, in this order.
            event.getToolTip().add(Component.m_237115_("tooltip.medicalmod.magic_potion.oral").m_130940_(ChatFormatting.GRAY));
            event.getToolTip().add(Component.m_237115_("tooltip.medicalmod.magic_potion.iv").m_130940_(ChatFormatting.GRAY));
        }
    }
}
