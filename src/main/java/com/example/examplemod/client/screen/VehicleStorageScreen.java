/*
 * Client-side base for vehicle storage screens, giving any VehicleStorageMenu subtype a taller
 * frame than the plain machine screen.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.VehicleStorageMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class VehicleStorageScreen<T extends VehicleStorageMenu> extends MachineScreen<T> {
    public VehicleStorageScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Three chest rows push the player inventory down to y 85.
        f_97727_ = 168;
        // Derived from the value just set, so it must come second: 168 − 94 = 74.
        f_97731_ = f_97727_ - 94;
    }
}
