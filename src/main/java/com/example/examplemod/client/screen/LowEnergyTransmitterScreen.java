/*
 * Client-only screen for the low-energy transmitter menu with no behaviour of its own; everything
 * is inherited from TransmitterScreen, typed to LowEnergyTransmitterMenu.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.LowEnergyTransmitterMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LowEnergyTransmitterScreen extends TransmitterScreen<LowEnergyTransmitterMenu> {
    public LowEnergyTransmitterScreen(LowEnergyTransmitterMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
