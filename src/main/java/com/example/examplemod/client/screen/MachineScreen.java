/*
 * Generic client-only container screen drawn from solid rectangles and text alone. The constructor
 * fixes the panel size, m_7286_ paints the background, border, title-bar separator and one frame
 * per menu slot, m_280003_ writes the labels, and drawLines lets subclasses add text rows under
 * the bar.
 */
package com.example.examplemod.client.screen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// The flat look of TransmitterScreen, with no textures.
@OnlyIn(Dist.CLIENT)
public class MachineScreen<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    private static final int COL_BG = 0xFF1E1E1E;
    private static final int COL_BORDER = 0xFF30363D;
    private static final int COL_TITLE = 0xFF58A6FF;
    private static final int COL_WHITE = 0xFFE6EDF3;
    private static final int COL_GRAY = 0xFF8B949E;
    private static final int COL_SLOT = 0xFF373737;
    private static final int COL_SLOT_INNER = 0xFF2A2A2A;

    public MachineScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // The background code reads these two fields as the panel's w and h, so the panel is 176
        // wide and 166 tall.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        // Anything drawn before super lands under the container drawing and anything after lands
        // on top, so these three calls keep this order.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, pt);
        this.m_280072_(g, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mouseX, int mouseY) {
        int lx = this.f_97735_, ty = this.f_97736_, w = this.f_97726_, h = this.f_97727_;
        g.m_280509_(lx, ty, lx + w, ty + h, COL_BG);
        g.m_280509_(lx, ty, lx + w, ty + 1, COL_BORDER);
        g.m_280509_(lx, ty + h - 1, lx + w, ty + h, COL_BORDER);
        g.m_280509_(lx, ty, lx + 1, ty + h, COL_BORDER);
        g.m_280509_(lx + w - 1, ty, lx + w, ty + h, COL_BORDER);
        // A one-pixel separator at ty+18, inside the side borders, closes off an 18-pixel title
        // bar.
        g.m_280509_(lx + 1, ty + 18, lx + w - 1, ty + 19, COL_BORDER);
        // A slot's item sits at (x, y) inside an 18-pixel frame starting one pixel up and left.
        for (Slot s : this.f_97732_.f_38839_) {
            // For a slot at (8, 84) the frame runs from (lx+7, ty+83) to (lx+25, ty+101), and the
            // inner fill leaves a one-pixel COL_SLOT ring.
            int sx = lx + s.f_40220_ - 1, sy = ty + s.f_40221_ - 1;
            g.m_280509_(sx, sy, sx + 18, sy + 18, COL_SLOT);
            g.m_280509_(sx + 1, sy + 1, sx + 17, sy + 17, COL_SLOT_INNER);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // x is half the panel width, 88, and y 6 keeps the text inside the bar; coordinates here
        // carry no lx or ty offset, unlike the background.
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_97726_ / 2, 6, COL_TITLE);
        // Menus with no slots show only the title.
        if (!this.f_97732_.f_38839_.isEmpty()) {
            g.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, COL_GRAY, false);
        }
    }

    // One line per component below the title bar.
    protected void drawLines(GuiGraphics g, Component... lines) {
        for (int i = 0; i < lines.length; i++) {
            // Rows start at y 24, below the separator at 18, and step 11 pixels, so the third row
            // sits at 46.
            g.m_280614_(this.f_96547_, lines[i], 8, 24 + i * 11, COL_WHITE, false);
        }
    }
}
