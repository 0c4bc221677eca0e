/*
 * Client-only screen for FuelPumpMenu that adds nothing to MachineScreen, so the flat 176 by 166
 * panel, title bar and slot frames all come from the parent.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.FuelPumpMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FuelPumpScreen extends MachineScreen<FuelPumpMenu> {
    public FuelPumpScreen(FuelPumpMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
