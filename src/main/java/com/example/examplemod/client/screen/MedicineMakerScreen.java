/*
 * Client-side screen for the medicine maker menu. It keeps the base machine drawing and adds one
 * line that gives the work done as a whole percentage.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.blockentity.MedicineMakerBlockEntity;
import com.example.examplemod.menu.MedicineMakerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MedicineMakerScreen extends MachineScreen<MedicineMakerMenu> {
    public MedicineMakerScreen(MedicineMakerMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        super.m_280003_(g, mouseX, mouseY);
        // The progress is multiplied before it is divided, so integer division keeps small values.
        // Progress 1 against a WORK_TIME of 3 gives 100 / 3 = 33, where dividing first would give
        // 0.
        drawLines(g, Component.m_237110_("gui.medicalmod.medicine_maker.progress",
                this.f_97732_.getProgress() * 100 / MedicineMakerBlockEntity.WORK_TIME));
    }
}
