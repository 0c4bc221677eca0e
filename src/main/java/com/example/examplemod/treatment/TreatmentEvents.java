package com.example.examplemod.treatment;

import com.example.examplemod.disease.Disease;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "medicalmod")
public class TreatmentEvents {

    // Injection items are plain items; their use reaches TreatmentManager here.
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Injections are applied only on the server; the client's event stops here.
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;
        ItemStack stack = event.getItemStack();
        if (TreatmentManager.applyInjection(sp, stack.m_41720_())) {
            // One item is used up only when applyInjection reports true.
            stack.m_41774_(1);
        }
    }

    // Cures that wait on surroundings (bed rest, nearby machines) are checked again once a second,
    // so a medicine taken before lying down still counts.
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // END phase only, so each player is checked once per tick rather than twice.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer sp)) return;
        // Uses the level's game time, so every player on a level is checked on the same tick.
        if (sp.m_9236_().m_46467_() % 20 != 0) return;
        // checkCure passes over a disease the player does not have.
        for (Disease disease : Disease.all()) TreatmentManager.checkCure(sp, disease.treatmentKey);
    }
}
