/*
 * Client-only screen for AmbulanceStorageMenu that hands the menu, player inventory and title
 * unchanged to VehicleStorageScreen and declares no members, so all its layout and drawing come
 * from that parent.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.AmbulanceStorageMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class AmbulanceStorageScreen extends VehicleStorageScreen<AmbulanceStorageMenu> {
    public AmbulanceStorageScreen(AmbulanceStorageMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
