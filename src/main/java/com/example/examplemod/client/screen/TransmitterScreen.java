/*
 * Draws a fixed-layout, client-only panel for any transmitter menu: a bordered dark background, a
 * centered title, four status rows read from the menu, then, below a divider, one line per
 * connected device with its block name and distance. The panel height is set once at construction
 * from the menu's connection limit. The label pass is left empty, so all text is drawn in the
 * background pass.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.menu.AbstractTransmitterMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * 送電機 UI (HighEnergy、LowEnergy 共通)
 *   上：タイトル + 電力 ON/OFF + 接続数 + 半径 + 給電電力(FE/t)
 *   下：接続機器リスト (名前  距離m)
 */
@OnlyIn(Dist.CLIENT)
public class TransmitterScreen<T extends AbstractTransmitterMenu> extends AbstractContainerScreen<T> {

    // パレット
    private static final int COL_BG = 0xFF1E1E1E;
    private static final int COL_BORDER = 0xFF30363D;
    private static final int COL_TITLE = 0xFF58A6FF;
    private static final int COL_WHITE = 0xFFE6EDF3;
    private static final int COL_GREEN = 0xFF3FB950;
    private static final int COL_RED = 0xFFDA3633;
    private static final int COL_GRAY = 0xFF8B949E;
    private static final int COL_YELLOW = 0xFFD29922;

    /**
     * Pixel pitch of one device row; LIST_TOP is the list's offset from the panel top, and the
     * divider sits 6 px above it.
     */
    private static final int ROW_HEIGHT = 11;
    private static final int LIST_TOP = 74;

    public TransmitterScreen(T menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Width is fixed at 220; the height reserves one row per allowed connection plus 10 px,
        // e.g. a limit of 4 gives 74 + 44 + 10 = 128.
        this.f_97726_ = 220;
        // 接続数に合わせて高さを拡張
        this.f_97727_ = LIST_TOP + menu.getMaxConnections() * ROW_HEIGHT + 10;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        // This call runs before super, so everything the parent draws lands on top of it.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, pt);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mouseX, int mouseY) {
        // lx and ty are the panel's left and top edges on screen; every later coordinate is an
        // offset from them.
        int lx = this.f_97735_, ty = this.f_97736_;

        // 背景
        g.m_280509_(lx, ty, lx + this.f_97726_, ty + this.f_97727_, COL_BG);
        // Four one-pixel strips along the top, bottom, left and right edges form the border.
        g.m_280509_(lx, ty, lx + this.f_97726_, ty + 1, COL_BORDER);
        g.m_280509_(lx, ty + this.f_97727_ - 1, lx + this.f_97726_, ty + this.f_97727_, COL_BORDER);
        g.m_280509_(lx, ty, lx + 1, ty + this.f_97727_, COL_BORDER);
        g.m_280509_(lx + this.f_97726_ - 1, ty, lx + this.f_97726_, ty + this.f_97727_, COL_BORDER);

        // タイトル
        g.m_280653_(this.f_96547_, this.f_96539_, lx + this.f_97726_ / 2, ty + 6, COL_TITLE);
        g.m_280509_(lx + 1, ty + 18, lx + this.f_97726_ - 1, ty + 19, COL_BORDER);

        // 上部情報
        int row1Y = ty + 25;
        // powered is read once and reused below to colour the device names as well as this row.
        boolean powered = this.f_97732_.hasPower();
        g.m_280614_(this.f_96547_,
                Component.m_237115_("gui.medicalmod.transmitter.power"),
                lx + 8, row1Y, COL_GRAY, false);
        g.m_280614_(this.f_96547_,
                powered
                        ? Component.m_237115_("gui.medicalmod.transmitter.power_on")
                        : Component.m_237115_("gui.medicalmod.common.no_power"),
                lx + 80, row1Y, powered ? COL_GREEN : COL_RED, false);

        int row2Y = ty + 38;
        int count = this.f_97732_.getConnectionCount();
        int max = this.f_97732_.getMaxConnections();
        g.m_280614_(this.f_96547_,
                Component.m_237115_("gui.medicalmod.transmitter.connections"),
                lx + 8, row2Y, COL_GRAY, false);
        // The value turns yellow once the count reaches the limit, e.g. 3 of 3, and stays white
        // below it.
        g.m_280614_(this.f_96547_,
                Component.m_237110_("gui.medicalmod.transmitter.connections_value", count, max),
                lx + 80, row2Y, count >= max ? COL_YELLOW : COL_WHITE, false);

        int row3Y = ty + 51;
        g.m_280614_(this.f_96547_,
                Component.m_237110_("gui.medicalmod.transmitter.radius", this.f_97732_.getRadius()),
                lx + 8, row3Y, COL_GRAY, false);

        int row4Y = ty + 62;
        g.m_280614_(this.f_96547_,
                Component.m_237110_("gui.medicalmod.transmitter.capacity", this.f_97732_.getFePerTick()),
                lx + 8, row4Y, COL_GRAY, false);

        // 区切り線
        g.m_280509_(lx + 1, ty + LIST_TOP - 6, lx + this.f_97726_ - 1, ty + LIST_TOP - 5, COL_BORDER);

        // With no connections, a centered notice takes the place of the list and the method
        // returns early.
        if (count == 0) {
            g.m_280653_(this.f_96547_,
                    Component.m_237115_("gui.medicalmod.transmitter.no_devices"),
                    lx + this.f_97726_ / 2, ty + LIST_TOP + 4, COL_GRAY);
            return;
        }

        // 機器リスト
        BlockPos self = this.f_97732_.getBlockPos();
        int row = 0;
        // Every slot up to the limit is visited and null slots are skipped, while row counts only
        // drawn entries, so gaps leave no blank lines; e.g. if only slots 0 and 2 are filled, they
        // draw at rows 0 and 1.
        for (int i = 0; i < max; i++) {
            BlockPos p = this.f_97732_.getDevicePos(i);
            if (p == null) continue;
            int py = ty + LIST_TOP + row * ROW_HEIGHT;

            // ブロック名（クライアント側のレベルから取得）
            Component name = (this.f_96541_ != null && this.f_96541_.f_91073_ != null)
                    ? this.f_96541_.f_91073_.m_8055_(p).m_60734_().m_49954_()
                    : Component.m_237115_("gui.medicalmod.transmitter.unknown_device");

            // The square root of the squared distance gives the straight-line distance, e.g.
            // devices 3 and 4 blocks away on two axes give 5.0m.
            double dist = Math.sqrt(self.m_123331_(p));
            // 電力があれば白、なければ灰色で表示
            g.m_280056_(this.f_96547_, "・" + name.getString(), lx + 10, py,
                    powered ? COL_WHITE : COL_GRAY, false);
            // The text width is subtracted so the distance is right-aligned 10 px inside the right
            // edge.
            String distText = String.format("%.1fm", dist);
            g.m_280056_(this.f_96547_, distText, lx + this.f_97726_ - 10 - this.f_96547_.m_92895_(distText), py, COL_GRAY, false);
            row++;
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // デフォルトのラベル描画は無効化(タイトルは背景側で自前描画)
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // A key that matches this option mapping closes the screen and reports the press as
        // handled; every other key falls through to the parent.
        if (this.f_96541_ != null && this.f_96541_.f_91066_.f_92092_.m_90832_(keyCode, scanCode)) {
            this.m_7379_();
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
