/*
 * Client-only screen for the high-energy transmitter menu that adds nothing of its own: layout,
 * drawing and key handling all come from TransmitterScreen, typed to HighEnergyTransmitterMenu.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.HighEnergyTransmitterMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HighEnergyTransmitterScreen extends TransmitterScreen<HighEnergyTransmitterMenu> {
    public HighEnergyTransmitterScreen(HighEnergyTransmitterMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
