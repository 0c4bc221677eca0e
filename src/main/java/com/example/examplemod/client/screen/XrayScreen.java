/*
 * Client-side screen for the X-ray menu, relying wholly on the base machine screen.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.XrayMenu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class XrayScreen extends MachineScreen<XrayMenu> {
    public XrayScreen(XrayMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }
}
