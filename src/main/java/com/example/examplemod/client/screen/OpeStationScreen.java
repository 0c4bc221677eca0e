/*
 * Client-side screen for the operating station menu. It enlarges the base machine frame and, after
 * the base drawing, lists six status lines read from the menu: four equipment markers paired two
 * per line, item readiness, whether surgery is needed, surgery progress or idle, and power.
 * Equipment presence comes from bits of one integer, tested by device().
 */
package com.example.examplemod.client.screen;

import static com.example.examplemod.blockentity.OpeStationBlockEntity.*;

import com.example.examplemod.menu.OpeStationMenu;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class OpeStationScreen extends MachineScreen<OpeStationMenu> {
    public OpeStationScreen(OpeStationMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97727_ = 208;
        // Derived from the height set just above, so the order of these two lines matters: 208 −
        // 94 = 114.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        super.m_280003_(g, mouseX, mouseY);
        // f_97732_ holds the menu, typed here as OpeStationMenu. Progress is read once so the sign
        // test and the percentage use the same value.
        OpeStationMenu m = this.f_97732_;
        int progress = m.getProgress();
        drawLines(g,
                device(EQUIP_ECG, "ecg").m_130946_("  ").m_7220_(device(EQUIP_OXYGEN, "oxygen")),
                device(EQUIP_IV, "iv").m_130946_("  ").m_7220_(device(EQUIP_PUMP, "pump")),
                Component.m_237115_(m.allItemsReady() ? "gui.medicalmod.ope_station.items_ready" : "gui.medicalmod.ope_station.items_missing"),
                Component.m_237115_(m.needsSurgery() ? "gui.medicalmod.ope_station.needs_surgery" : "gui.medicalmod.ope_station.no_surgery_needed"),
                progress < 0 ? Component.m_237115_("gui.medicalmod.ope_station.idle")
                        : Component.m_237110_("gui.medicalmod.ope_station.progress", progress * 100 / SURGERY_DURATION),
                Component.m_237115_(m.hasPower() ? "gui.medicalmod.ope_station.powered" : "gui.medicalmod.common.no_power"));
    }

    private MutableComponent device(int bit, String name) {
        // A device counts as present when its bit is set in the equipment mask. With a mask of 5
        // and bit 4, 5 & 4 = 4, so it is found; with bit 2, 5 & 2 = 0, so it is not.
        boolean found = (this.f_97732_.getEquipment() & bit) != 0;
        // The marker and the colour follow the same flag, green when present and red when absent.
        // The name key is built from the given suffix.
        return Component.m_237113_(found ? "\u2714 " : "\u2718 ")
                .m_7220_(Component.m_237115_("gui.medicalmod.ope_station." + name))
                .m_130940_(found ? ChatFormatting.GREEN : ChatFormatting.RED);
    }
}
