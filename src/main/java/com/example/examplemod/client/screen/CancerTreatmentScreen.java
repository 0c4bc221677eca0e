/*
 * Client-only screen for CancerTreatmentMenu that forwards its arguments to MachineScreen and
 * declares nothing else, so the flat 176 by 166 panel, title bar and slot frames all come from the
 * parent.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.CancerTreatmentMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CancerTreatmentScreen extends MachineScreen<CancerTreatmentMenu> {
    public CancerTreatmentScreen(CancerTreatmentMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
