/*
 * Counts finishing the use of one potion item as an oral dose. When a server player finishes using
 * Items.f_42589_ holding Potions.f_43599_, TreatmentManager.applyOralMedicine is called with that
 * item. Its result is ignored, so a mismatch here brings none of OralMedicineItem's penalties.
 */
package com.example.examplemod.treatment;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "medicalmod")
public class WaterBottleTreatmentEvents {

    @SubscribeEvent
    public static void onItemUseFinish(LivingEntityUseItemEvent.Finish event) {
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        ItemStack stack = event.getItem();
        if (!stack.m_150930_(Items.f_42589_)) return;
        // Any other potion on the same item is ignored, so only this one potion type triggers
        // treatment.
        if (PotionUtils.m_43579_(stack) != Potions.f_43599_) return;

        TreatmentManager.applyOralMedicine(sp, Items.f_42589_);
    }
}
