/*
 * Client-side container screen for a microscope block that builds its panel from coloured
 * rectangle and text calls and switches between an analysis view and a vaccine-crafting view by
 * f_97732_.getMode(). All state comes from getters on f_97732_: mode, analysis and craft progress,
 * pathogen ids, vaccine and USB flags, selected vaccine index and power. Sample data and the USB's
 * recipe list are also read straight from slot stacks. Clicks are hit-tested against the same
 * rectangles the render methods compute and become MicroscopeActionPacket messages with an action
 * code sent to the server. The screen itself changes only its local vaccine-list scroll offset.
 * Hit areas are recomputed in m_6375_ rather than stored, so any layout change in a render method
 * must be repeated in the matching click branch.
 */
package com.example.examplemod.client.screen;

import com.example.examplemod.MedicalModNetwork;
import com.example.examplemod.blockentity.MicroscopeBlockEntity;
import com.example.examplemod.menu.MicroscopeMenu;
import com.example.examplemod.network.MicroscopeActionPacket;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Exists only on the client distribution; every coordinate below is laid out for the 200 by 240
 * panel set in the constructor.
 */
@OnlyIn(Dist.CLIENT)
public class MicroscopeScreen extends AbstractContainerScreen<MicroscopeMenu> {

    /**
     * ARGB colours with a full-alpha top byte. COL_BORDER doubles as the hover fill for buttons
     * and arrows, while COL_BTN_HOVER is used only for list rows.
     */
    private static final int COL_BG = 0xFF1E1E1E;
    private static final int COL_BORDER = 0xFF30363D;
    private static final int COL_TITLE = 0xFF58A6FF;
    private static final int COL_WHITE = 0xFFE6EDF3;
    private static final int COL_GRAY = 0xFF8B949E;
    private static final int COL_GREEN = 0xFF3FB950;
    private static final int COL_YELLOW = 0xFFD29922;
    private static final int COL_RED = 0xFFDA3633;
    private static final int COL_SLOT = 0xFF373737;
    private static final int COL_SLOT_INNER = 0xFF2A2A2A;
    private static final int COL_BTN = 0xFF21262D;
    private static final int COL_BTN_HOVER = 0xFF30363D;
    private static final int COL_SELECTED = 0xFF1F4A7A;

    /**
     * Side of the square pathogen image. renderAnalysisMode and m_6375_ both derive the
     * record-button row from it (ty + 42 + 48 + 16 ...).
     */
    private static final int PATHOGEN_IMG_SIZE = 48;

    /**
     * Index of the first recipe shown in the vaccine list. It is never sent to the server and is
     * reset to 0 on a mode switch. It is clamped to 0..max(0, recipes - 4) by renderVaccineList
     * each frame and by the wheel and arrow handlers.
     */
    private int vaccineListScrollOffset = 0;
    /**
     * With 6 recipes the offset ranges over 0..2, and the arrows appear because 6 > 4.
     */
    private static final int VISIBLE_VACCINE_ROWS = 4;

    /**
     * f_97726_ and f_97727_ become 200 and 240, and every rectangle is offset from them. f_97731_
     * becomes 240 - 94 = 146, just above the inventory grid that starts at ty+170.
     */
    public MicroscopeScreen(MicroscopeMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97726_ = 200;
        this.f_97727_ = 240;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Order matters: m_280273_ runs before the superclass pass and m_280072_ after it with the
        // mouse position, so whatever the last call draws sits above the panel and slots.
        this.m_280273_(g);
        super.m_88315_(g, mouseX, mouseY, partialTick);
        this.m_280072_(g, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // lx and ty are the panel's top-left corner; every coordinate below is an offset from
        // them, so the layout moves as a unit.
        int lx = this.f_97735_;
        int ty = this.f_97736_;

        // Fill the whole panel, then draw one-pixel strips along the four edges and one across at
        // ty+14 that separates the header row holding the mode button and title.
        g.m_280509_(lx, ty, lx + f_97726_, ty + f_97727_, COL_BG);
        g.m_280509_(lx, ty, lx + f_97726_, ty + 1, COL_BORDER);
        g.m_280509_(lx, ty + f_97727_ - 1, lx + f_97726_, ty + f_97727_, COL_BORDER);
        g.m_280509_(lx, ty, lx + 1, ty + f_97727_, COL_BORDER);
        g.m_280509_(lx + f_97726_ - 1, ty, lx + f_97726_, ty + f_97727_, COL_BORDER);
        g.m_280509_(lx + 1, ty + 14, lx + f_97726_ - 1, ty + 15, COL_BORDER);

        // The mode button rectangle (lx+4, ty+2, 50x12) is repeated literally in m_6375_, so both
        // must change together.
        int btnModeX = lx + 4, btnModeY = ty + 2, btnModeW = 50, btnModeH = 12;
        boolean hoverMode = isInRect(mouseX, mouseY, btnModeX, btnModeY, btnModeW, btnModeH);
        g.m_280509_(btnModeX, btnModeY, btnModeX + btnModeW, btnModeY + btnModeH, hoverMode ? COL_BORDER : COL_BTN);
        g.m_280509_(btnModeX, btnModeY, btnModeX + btnModeW, btnModeY + 1, COL_BORDER);
        g.m_280509_(btnModeX, btnModeY + btnModeH - 1, btnModeX + btnModeW, btnModeY + btnModeH, COL_BORDER);
        g.m_280509_(btnModeX, btnModeY, btnModeX + 1, btnModeY + btnModeH, COL_BORDER);
        g.m_280509_(btnModeX + btnModeW - 1, btnModeY, btnModeX + btnModeW, btnModeY + btnModeH, COL_BORDER);
        // Mode 0 labels the button with the analysis string and any other mode with the craft
        // string; the same 0/non-0 split picks the view below.
        String modeLabel = this.f_97732_.getMode() == 0
                ? Component.m_237115_("gui.medicalmod.microscope.mode_analysis").getString()
                : Component.m_237115_("gui.medicalmod.microscope.mode_craft").getString();
        // Centres the label: a 30-pixel text starts at btnModeX + (50 - 30) / 2 = btnModeX + 10.
        int modeLabelW = this.f_96547_.m_92895_(modeLabel);
        g.m_280056_(this.f_96547_, modeLabel, btnModeX + (btnModeW - modeLabelW) / 2, btnModeY + 2, COL_WHITE, false);

        int mode = this.f_97732_.getMode();
        if (mode == 0) {
            renderAnalysisMode(g, lx, ty, mouseX, mouseY);
        } else {
            renderVaccineMode(g, lx, ty, mouseX, mouseY);
        }

        // 玩家物品栏和快捷栏
        int invX = lx + (f_97726_ - 162) / 2;
        // invX centres nine 18-pixel slots: (200 - 162) / 2 = 19. Three rows sit at ty+170, 188
        // and 206, then the last row at ty+228 after a 4-pixel gap.
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                drawSlotBorder(g, invX + col * 18, ty + 170 + row * 18);
            }
        }
        for (int col = 0; col < 9; col++) {
            drawSlotBorder(g, invX + col * 18, ty + 228);
        }

        // Drawn last in this method so it covers the mode content and slot frames; it spans the
        // interior just inside the one-pixel border.
        if (!this.f_97732_.hasPower()) {
            g.m_280509_(lx + 1, ty + 1, lx + f_97726_ - 1, ty + f_97727_ - 1, 0xC0000000);
            String noPower = Component.m_237115_("gui.medicalmod.common.no_power").getString();
            int npW = this.f_96547_.m_92895_(noPower);
            g.m_280168_().m_85836_();
            // At 2x scale the text is 2 * npW wide, so starting at the centre minus npW centres it
            // horizontally; y sits 8 above the vertical middle.
            g.m_280168_().m_252880_(lx + f_97726_ / 2f - npW, ty + f_97727_ / 2f - 8, 100);
            g.m_280168_().m_85841_(2.0f, 2.0f, 1.0f);
            g.m_280056_(this.f_96547_, noPower, 0, 0, COL_RED, true);
            g.m_280168_().m_85849_();
        }
    }

    /**
     * True only for a non-empty sample stack with a tag holding a 'Diseases' or 'AllDiseases'
     * element of type 9. An empty or tagless stack returns false before the tag is read.
     */
    private boolean sampleHasData() {
        ItemStack sample = this.f_97732_.m_38853_(MicroscopeBlockEntity.SLOT_SAMPLE).m_7993_();
        if (sample.m_41619_() || !sample.m_41782_()) return false;
        CompoundTag tag = sample.m_41783_();
        return tag.m_128425_("Diseases", 9) || tag.m_128425_("AllDiseases", 9);
    }

    /**
     * analysisState 0 shows the prompt or start button, 1 shows progress and 2 shows results; any
     * other value draws only the two slot frames.
     */
    private void renderAnalysisMode(GuiGraphics g, int lx, int ty, int mouseX, int mouseY) {
        // Sample frame at lx+8 and USB frame at lx+28, whose centres (8 + 9 = 17, 28 + 9 = 37)
        // match the half-scale labels in m_280003_.
        drawSlotBorder(g, lx + 8, ty + 20);
        drawSlotBorder(g, lx + 28, ty + 20);

        int analysisState = this.f_97732_.getAnalysisState();

        if (analysisState == 0) {
            // 检查样本是否有病原体数据
            boolean hasSample = this.f_97732_.m_38853_(MicroscopeBlockEntity.SLOT_SAMPLE).m_6657_();
            // A sample without pathogen data gets a red warning and no button, a sample with data
            // gets the prompt and start button, and an empty slot gets only a hint. m_6375_ checks
            // the same two conditions before testing the button.
            if (hasSample && !sampleHasData()) {
                g.m_280653_(this.f_96547_, Component.m_237115_("gui.medicalmod.microscope.invalid_sample"),
                        lx + f_97726_ / 2, ty + 48, COL_RED);
                g.m_280653_(this.f_96547_, Component.m_237115_("gui.medicalmod.microscope.invalid_sample_hint"),
                        lx + f_97726_ / 2, ty + 62, COL_GRAY);
            } else if (hasSample) {
                g.m_280653_(this.f_96547_, Component.m_237115_("gui.medicalmod.microscope.analysis_confirm_q"),
                        lx + f_97726_ / 2, ty + 44, COL_WHITE);
                g.m_280653_(this.f_96547_, Component.m_237115_("gui.medicalmod.microscope.analysis_duration_hint"),
                        lx + f_97726_ / 2, ty + 56, COL_GRAY);
                String btnText = Component.m_237115_("gui.medicalmod.microscope.start_analysis").getString();
                // Width is text width plus 16, centred: a 70-pixel label gives btnW 86 and btnX =
                // lx + 57.
                int btnW = this.f_96547_.m_92895_(btnText) + 16, btnX = lx + (f_97726_ - btnW) / 2, btnY = ty + 70, btnH = 14;
                boolean hoverBtn = isInRect(mouseX, mouseY, btnX, btnY, btnW, btnH);
                drawButton(g, btnX, btnY, btnW, btnH, btnText, COL_GREEN, hoverBtn);
            } else {
                g.m_280653_(this.f_96547_, Component.m_237115_("gui.medicalmod.microscope.set_sample_hint"),
                        lx + f_97726_ / 2, ty + 55, COL_GRAY);
            }
        } else if (analysisState == 1) {
            int progress = this.f_97732_.getAnalysisProgress();
            // ratio is progress over ANALYSIS_DURATION as a float; at a quarter done the bar fills
            // 40 of its 160 pixels and the percent reads 25.
            float ratio = (float) progress / MicroscopeBlockEntity.ANALYSIS_DURATION;
            int barW = 160, barX = lx + (f_97726_ - barW) / 2, barY = ty + 55;
            int filled = (int)(barW * ratio);
            g.m_280509_(barX, barY, barX + barW, barY + 8, 0xFF333333);
            g.m_280509_(barX, barY, barX + filled, barY + 8, COL_YELLOW);
            // Remaining ticks are divided by 20 into whole seconds, then split into minutes and
            // zero-padded seconds: 1530 ticks left gives 76 s, shown as 1:16.
            int remaining = (MicroscopeBlockEntity.ANALYSIS_DURATION - progress) / 20;
            int min = remaining / 60, sec = remaining % 60;
            int percent = (int)(ratio * 100);
            g.m_280653_(this.f_96547_,
                    Component.m_237110_("gui.medicalmod.microscope.analyzing", String.format("%d:%02d", min, sec)),
                    lx + f_97726_ / 2, ty + 44, COL_YELLOW);
            g.m_280137_(this.f_96547_, percent + "%", barX + barW / 2, barY + 1, COL_WHITE);
        } else if (analysisState == 2) {
            // 显示结果区域起始Y坐标（比进度条页更靠上）
            int areaY = ty + 42;
            // A negative id means no pathogen in that position. If both are negative, only the 'no
            // pathogens' text is drawn, with no vaccine status or record button.
            int id1 = this.f_97732_.getPathogenId1();
            int id2 = this.f_97732_.getPathogenId2();
            if (id1 < 0 && id2 < 0) {
                g.m_280653_(this.f_96547_,
                        Component.m_237115_("gui.medicalmod.microscope.no_pathogens"),
                        lx + f_97726_ / 2, areaY + 22, COL_GRAY);
            } else {
                // imgX advances only after an image is drawn, so with both ids the second sits at
                // lx+66 (8 + 48 + 10), and a lone id2 takes the first position.
                int imgX = lx + 8;
                if (id1 >= 0) {
                    renderPathogenImage(g, id1, imgX, areaY);
                    imgX += PATHOGEN_IMG_SIZE + 10;
                }
                if (id2 >= 0) {
                    renderPathogenImage(g, id2, imgX, areaY);
                }

                // 疫苗状态区（图片下方）
                int msgY = areaY + PATHOGEN_IMG_SIZE + 16;
                // msgY is ty + 42 + 48 + 16 = ty + 106. Status 1 with usbRecord -1 adds the record
                // button one row lower at ty+118, and status 1 with usbRecord 1 adds the recorded
                // line instead. Status -1 shows a red line, and every other combination leaves the
                // area empty.
                int vaccineStatus = this.f_97732_.getHasVaccine();
                int usbRecord = this.f_97732_.getUsbHasRecord();
                if (vaccineStatus == 1) {
                    if (usbRecord == -1) {
                        // 疫苗可用：绿色提示 + 记录按钮
                        g.m_280653_(this.f_96547_,
                                Component.m_237115_("gui.medicalmod.microscope.vaccine_available"),
                                lx + f_97726_ / 2, msgY, COL_GREEN);
                        String recText = Component.m_237115_("gui.medicalmod.microscope.record_to_usb").getString();
                        // This button pads its text by 8, not the 16 used by the start buttons;
                        // m_6375_ uses the same +8.
                        int recW = this.f_96547_.m_92895_(recText) + 8;
                        int recX = lx + (f_97726_ - recW) / 2, recY = msgY + 12;
                        boolean hoverRec = isInRect(mouseX, mouseY, recX, recY, recW, 14);
                        drawButton(g, recX, recY, recW, 14, recText, COL_TITLE, hoverRec);
                    } else if (usbRecord == 1) {
                        g.m_280653_(this.f_96547_,
                                Component.m_237115_("gui.medicalmod.microscope.vaccine_available"),
                                lx + f_97726_ / 2, msgY, COL_GREEN);
                        g.m_280653_(this.f_96547_,
                                Component.m_237115_("gui.medicalmod.microscope.usb_recorded"),
                                lx + f_97726_ / 2, msgY + 12, COL_GREEN);
                    }
                } else if (vaccineStatus == -1) {
                    g.m_280653_(this.f_96547_,
                            Component.m_237115_("gui.medicalmod.microscope.vaccine_none"),
                            lx + f_97726_ / 2, msgY, COL_RED);
                }
            }
        }
    }

    /**
     * Branches in priority order: a running craft, then a selection within the recipe list, then
     * an empty recipe list, and otherwise the scrollable list.
     */
    private void renderVaccineMode(GuiGraphics g, int lx, int ty, int mouseX, int mouseY) {
        // Only the USB frame is drawn here. The background-coloured fill over lx+7..lx+26,
        // ty+19..ty+39 blanks the spot where analysis mode frames the sample slot.
        drawSlotBorder(g, lx + 28, ty + 20);
        g.m_280509_(lx + 7, ty + 19, lx + 26, ty + 39, COL_BG);

        boolean crafting = this.f_97732_.isCrafting();
        int selectedIdx = this.f_97732_.getSelectedVaccineIdx();
        // Recipes are re-read from the USB stack every frame, so swapping the USB changes the
        // list, the valid selection range and the scroll limit at once.
        List<String> recipes = getUSBRecipes();

        if (crafting) {
            // 合成中：渲染与选择材料视图一致的槽位边框
            renderMaterialSlotBorders(g, lx, ty);

            // Same timer and bar as the analysis view, but measured against CRAFT_DURATION, placed
            // at ty+140 below the material frames and filled green.
            int progress = this.f_97732_.getCraftProgress();
            float ratio = (float) progress / MicroscopeBlockEntity.CRAFT_DURATION;
            int barW = 160, barX = lx + (f_97726_ - barW) / 2, barY = ty + 140;
            int filled = (int)(barW * ratio);
            g.m_280509_(barX, barY, barX + barW, barY + 8, 0xFF333333);
            g.m_280509_(barX, barY, barX + filled, barY + 8, COL_GREEN);
            int remaining = (MicroscopeBlockEntity.CRAFT_DURATION - progress) / 20;
            int min = remaining / 60, sec = remaining % 60;
            int percent = (int)(ratio * 100);
            g.m_280653_(this.f_96547_,
                    Component.m_237110_("gui.medicalmod.microscope.crafting", String.format("%d:%02d", min, sec)),
                    lx + f_97726_ / 2, ty + 130, COL_GREEN);
            g.m_280137_(this.f_96547_, percent + "%", barX + barW / 2, barY + 1, COL_WHITE);
        } else if (selectedIdx >= 0 && selectedIdx < recipes.size()) {
            renderMaterialSlotBorders(g, lx, ty);

            boolean hasMat = this.f_97732_.hasMaterials();
            if (!hasMat) {
                // When materials are lacking, an occupied output slot takes precedence over the
                // missing-materials message; the hint is formatted with CRAFT_AMOUNT.
                boolean outputBlocked = !this.f_97732_.m_38853_(MicroscopeBlockEntity.SLOT_OUTPUT).m_7993_().m_41619_();
                if (outputBlocked) {
                    g.m_280653_(this.f_96547_,
                            Component.m_237115_("gui.medicalmod.microscope.output_full"),
                            lx + f_97726_ / 2, ty + 134, COL_YELLOW);
                } else {
                    g.m_280653_(this.f_96547_,
                            Component.m_237115_("gui.medicalmod.microscope.materials_missing"),
                            lx + f_97726_ / 2, ty + 134, COL_RED);
                    g.m_280653_(this.f_96547_,
                            Component.m_237110_("gui.medicalmod.microscope.materials_hint", MicroscopeBlockEntity.CRAFT_AMOUNT),
                            lx + f_97726_ / 2, ty + 145, COL_GRAY);
                }
            } else {
                g.m_280653_(this.f_96547_,
                        Component.m_237115_("gui.medicalmod.microscope.craft_duration_hint"),
                        lx + f_97726_ / 2, ty + 132, COL_WHITE);
                String btnText = Component.m_237115_("gui.medicalmod.microscope.start_craft").getString();
                // Same width rule as the analysis start button (text + 16, centred); the y of
                // ty+144 is repeated in m_6375_.
                int btnW = this.f_96547_.m_92895_(btnText) + 16, btnX = lx + (f_97726_ - btnW) / 2;
                int btnY = ty + 144, btnH = 14;
                boolean hoverBtn = isInRect(mouseX, mouseY, btnX, btnY, btnW, btnH);
                drawButton(g, btnX, btnY, btnW, btnH, btnText, COL_GREEN, hoverBtn);
            }

            // The stored key is turned into the selected recipe's label by getPathogenLabel and
            // shown at ty+50, above the material frames.
            String selKey = recipes.get(selectedIdx);
            Component selLabel = getPathogenLabel(selKey);
            g.m_280653_(this.f_96547_,
                    Component.m_237110_("gui.medicalmod.microscope.selected_prefix", selLabel),
                    lx + f_97726_ / 2, ty + 50, COL_TITLE);
        } else if (recipes.isEmpty()) {
            g.m_280653_(this.f_96547_,
                    Component.m_237115_("gui.medicalmod.microscope.no_vaccine_data"),
                    lx + f_97726_ / 2, ty + 55, COL_GRAY);
        } else {
            // 显示带滚动的疫苗列表
            renderVaccineList(g, lx, ty, mouseX, mouseY, recipes);
        }
    }

    /**
     * Two rows of four frames 32 pixels apart (x lx+8, 40, 72, 104; y ty+72 and ty+110), plus the
     * output frame at lx+170, ty+90 with an arrow before it. The names and counts in m_280003_ are
     * centred on these frames.
     */
    private void renderMaterialSlotBorders(GuiGraphics g, int lx, int ty) {
        for (int i = 0; i < 4; i++) {
            drawSlotBorder(g, lx + 8 + i * 32, ty + 72);
        }
        for (int i = 0; i < 4; i++) {
            drawSlotBorder(g, lx + 8 + i * 32, ty + 110);
        }
        drawSlotBorder(g, lx + 170, ty + 90);
        g.m_280056_(this.f_96547_, "→", lx + 152, ty + 94, COL_GRAY, false);
    }

    /**
     * Draws up to four 14-pixel rows from ty+40 for recipes offset..offset+3, stopping at the list
     * end. The row whose absolute index equals the selection is highlighted, and arrows are added
     * when there are more than four recipes.
     */
    private void renderVaccineList(GuiGraphics g, int lx, int ty, int mouseX, int mouseY, List<String> recipes) {
        int listX = lx + 8, listY = ty + 40, listW = f_97726_ - 16, rowH = 14;
        int selectedIdx = this.f_97732_.getSelectedVaccineIdx();

        // 确保滚动偏移量有效
        int maxScroll = Math.max(0, recipes.size() - VISIBLE_VACCINE_ROWS);
        // Corrects an offset left too large after a USB with fewer recipes is inserted: with 5
        // recipes maxScroll is 1, so an offset of 3 becomes 1.
        if (vaccineListScrollOffset > maxScroll) vaccineListScrollOffset = maxScroll;
        if (vaccineListScrollOffset < 0) vaccineListScrollOffset = 0;

        // 标题
        g.m_280614_(this.f_96547_, Component.m_237115_("gui.medicalmod.microscope.vaccine_list_header"),
                listX, listY - 10, COL_GRAY, false);

        // 上箭头（如果需要）
        if (recipes.size() > VISIBLE_VACCINE_ROWS) {
            // The up arrow shares its top with the first row; the down arrow ends flush with the
            // last row, at listY + 56 - 12.
            int arrowUpX = lx + f_97726_ - 20, arrowUpY = listY;
            boolean hoverUp = isInRect(mouseX, mouseY, arrowUpX, arrowUpY, 14, 12);
            g.m_280509_(arrowUpX, arrowUpY, arrowUpX + 14, arrowUpY + 12, hoverUp ? COL_BORDER : COL_BTN);
            g.m_280137_(this.f_96547_, "▲", arrowUpX + 7, arrowUpY + 2, COL_WHITE);
        }

        // 可见行
        for (int i = 0; i < VISIBLE_VACCINE_ROWS && i + vaccineListScrollOffset < recipes.size(); i++) {
            // Rows are listW - 20 = 164 wide and end at lx+172, clear of the arrow column at
            // lx+180 that m_6375_ tests separately.
            int idx = i + vaccineListScrollOffset;
            String key = recipes.get(idx);
            Component label = getPathogenLabel(key);
            int rowY = listY + i * rowH;
            boolean isSelected = (idx == selectedIdx);
            boolean hoverRow = isInRect(mouseX, mouseY, listX, rowY, listW - 20, rowH);

            // Selection wins over hover; unselected rows switch to COL_BTN_HOVER under the mouse.
            int rowBg = isSelected ? COL_SELECTED : (hoverRow ? COL_BTN_HOVER : COL_BTN);
            g.m_280509_(listX, rowY, listX + listW - 20, rowY + rowH, rowBg);
            g.m_280509_(listX, rowY, listX + listW - 20, rowY + 1, COL_BORDER);

            g.m_280614_(this.f_96547_, label, listX + 4, rowY + 3, isSelected ? COL_WHITE : COL_GRAY, false);
        }

        // 下箭头（如果需要）
        if (recipes.size() > VISIBLE_VACCINE_ROWS) {
            int arrowDnX = lx + f_97726_ - 20, arrowDnY = listY + rowH * VISIBLE_VACCINE_ROWS - 12;
            boolean hoverDn = isInRect(mouseX, mouseY, arrowDnX, arrowDnY, 14, 12);
            g.m_280509_(arrowDnX, arrowDnY, arrowDnX + 14, arrowDnY + 12, hoverDn ? COL_BORDER : COL_BTN);
            g.m_280137_(this.f_96547_, "▼", arrowDnX + 7, arrowDnY + 2, COL_WHITE);
        }
    }

    @Override
    protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
        // Coordinates here carry no lx/ty offset, unlike the background method; the title is
        // centred at x 100, y 3.
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_97726_ / 2, 3, COL_TITLE);
        int mode = this.f_97732_.getMode();
        // In craft mode the material names and counts appear when a selection exists or a craft is
        // running.
        if (mode == 0) {
            drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.label_sample").getString(), 17, 15);
            drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.label_usb").getString(), 37, 15);
        } else {
            drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.label_usb").getString(), 37, 15);
            int selectedIdx = this.f_97732_.getSelectedVaccineIdx();
            boolean crafting = this.f_97732_.isCrafting();
            if (selectedIdx >= 0 || crafting) {
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_gold_apple").getString(), 17, 67);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_egg").getString(), 49, 67);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_sugar").getString(), 81, 67);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_gunpowder").getString(), 113, 67);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_nether_wart").getString(), 17, 105);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_glowstone").getString(), 49, 105);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_redstone").getString(), 81, 105);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_golden_carrot").getString(), 113, 105);
                drawSmallLabel(g, Component.m_237115_("gui.medicalmod.microscope.mat_output").getString(), 179, 85);
                int need = MicroscopeBlockEntity.CRAFT_AMOUNT;
                // Slots 2..5 are counted for the top row and 6..9 for the bottom row, each against
                // CRAFT_AMOUNT; counts sit 17 pixels below each frame's top (72 and 110).
                for (int i = 0; i < 4; i++) {
                    drawMaterialCount(g, 2 + i, 17 + i * 32, 89, need);
                    drawMaterialCount(g, 6 + i, 17 + i * 32, 127, need);
                }
            }
        }
        // f_169604_ is drawn at f_97730_ and at f_97731_, which the constructor fixed to 146.
        g.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0xA0A0A0, false);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled; other buttons and any click missing every area below fall
        // through to the superclass.
        if (button != 0) return super.m_6375_(mouseX, mouseY, button);
        int lx = this.f_97735_, ty = this.f_97736_;
        // Truncated to ints so the coordinates compare with the integer rectangles built by the
        // render methods.
        int mx = (int)mouseX, my = (int)mouseY;
        BlockPos pos = this.f_97732_.getBlockPos();
        int mode = this.f_97732_.getMode();

        // Action 0 comes from the mode button. The scroll offset is reset locally because the
        // server never holds it, and returning true consumes the click.
        if (isInRect(mx, my, lx + 4, ty + 2, 50, 12)) {
            MedicalModNetwork.CHANNEL.sendToServer(new MicroscopeActionPacket(pos, 0));
            vaccineListScrollOffset = 0;  // 切换模式时重置滚动
            return true;
        }

        if (mode == 0) {
            int analysisState = this.f_97732_.getAnalysisState();
            // The start button is tested only when it is drawn: state 0, a sample present and
            // sampleHasData true, with the same width and y as renderAnalysisMode.
            if (analysisState == 0 && this.f_97732_.m_38853_(MicroscopeBlockEntity.SLOT_SAMPLE).m_6657_() && sampleHasData()) {
                String btnText = Component.m_237115_("gui.medicalmod.microscope.start_analysis").getString();
                int btnW = this.f_96547_.m_92895_(btnText) + 16, btnX = lx + (f_97726_ - btnW) / 2, btnY = ty + 70;
                if (isInRect(mx, my, btnX, btnY, btnW, 14)) {
                    MedicalModNetwork.CHANNEL.sendToServer(new MicroscopeActionPacket(pos, 1));
                    return true;
                }
            }
            // 记录疫苗按钮（需与 renderAnalysisMode 中的 msgY 计算一致）
            if (analysisState == 2) {
                int vaccineStatus = this.f_97732_.getHasVaccine();
                int usbRecord = this.f_97732_.getUsbHasRecord();
                // Mirrors the draw condition for the record button. 42 + 48 + 16 + 12 places the
                // hit area at ty+118, the recY used when drawing, and a hit sends action 2.
                if (vaccineStatus == 1 && usbRecord == -1) {
                    int areaY = ty + 42;
                    int msgY = areaY + PATHOGEN_IMG_SIZE + 16 + 12;  // 图片 + 间距 + 疫苗提示行
                    String recText = Component.m_237115_("gui.medicalmod.microscope.record_to_usb").getString();
                    int recW = this.f_96547_.m_92895_(recText) + 8, recX = lx + (f_97726_ - recW) / 2;
                    if (isInRect(mx, my, recX, msgY, recW, 14)) {
                        MedicalModNetwork.CHANNEL.sendToServer(new MicroscopeActionPacket(pos, 2));
                        return true;
                    }
                }
            }
        } else {
            // 合成模式
            boolean crafting = this.f_97732_.isCrafting();
            int selectedIdx = this.f_97732_.getSelectedVaccineIdx();
            List<String> recipes = getUSBRecipes();

            // 开始合成按钮
            if (!crafting && selectedIdx >= 0 && selectedIdx < recipes.size()) {
                // Clickable only when not crafting, with a selection inside the recipe list and
                // hasMaterials true, which are the conditions under which the button is drawn; a
                // hit sends action 4.
                if (this.f_97732_.hasMaterials()) {
                    String btnText = Component.m_237115_("gui.medicalmod.microscope.start_craft").getString();
                    int btnW = this.f_96547_.m_92895_(btnText) + 16, btnX = lx + (f_97726_ - btnW) / 2;
                    int btnY = ty + 144;
                    if (isInRect(mx, my, btnX, btnY, btnW, 14)) {
                        MedicalModNetwork.CHANNEL.sendToServer(new MicroscopeActionPacket(pos, 4));
                        return true;
                    }
                }
            }
            // 点击列表项（未合成、无选中）
            if (!crafting && !recipes.isEmpty() && selectedIdx < 0) {
                // Rows use renderVaccineList's geometry, and action 3 carries the absolute index i
                // + offset: with offset 2, the second visible row sends index 3.
                int listX = lx + 8, listY = ty + 40, listW = f_97726_ - 16, rowH = 14;

                // 检查列表项点击
                for (int i = 0; i < VISIBLE_VACCINE_ROWS && i + vaccineListScrollOffset < recipes.size(); i++) {
                    int rowY = listY + i * rowH;
                    if (isInRect(mx, my, listX, rowY, listW - 20, rowH)) {
                        int idx = i + vaccineListScrollOffset;
                        MedicalModNetwork.CHANNEL.sendToServer(new MicroscopeActionPacket(pos, 3, idx));
                        return true;
                    }
                }

                // 检查箭头点击
                if (recipes.size() > VISIBLE_VACCINE_ROWS) {
                    // 上箭头
                    int arrowUpX = lx + f_97726_ - 20, arrowUpY = listY;
                    // Arrow clicks only move the local offset by one row within 0..maxScroll, and
                    // the click is consumed even when the offset is already at a limit.
                    if (isInRect(mx, my, arrowUpX, arrowUpY, 14, 12)) {
                        if (vaccineListScrollOffset > 0) vaccineListScrollOffset--;
                        return true;
                    }
                    // 下箭头
                    int arrowDnY = listY + rowH * VISIBLE_VACCINE_ROWS - 12;
                    // Reuses arrowUpX because both arrows share one column.
                    if (isInRect(mx, my, arrowUpX, arrowDnY, 14, 12)) {
                        int maxScroll = Math.max(0, recipes.size() - VISIBLE_VACCINE_ROWS);
                        if (vaccineListScrollOffset < maxScroll) vaccineListScrollOffset++;
                        return true;
                    }
                }
            }
        }
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // 检查是否在疫苗列表区域滚动
        if (this.f_97732_.getMode() == 1 && !this.f_97732_.isCrafting() && this.f_97732_.getSelectedVaccineIdx() < 0) {
            // Needs the same state as list clicks but ignores the mouse position. Only the sign of
            // delta counts, so a positive delta of any size moves up one row, and the result is
            // clamped to 0..recipes - 4.
            List<String> recipes = getUSBRecipes();
            if (recipes.size() > VISIBLE_VACCINE_ROWS) {
                int maxScroll = recipes.size() - VISIBLE_VACCINE_ROWS;
                vaccineListScrollOffset -= (int) Math.signum(delta);
                vaccineListScrollOffset = Math.max(0, Math.min(vaccineListScrollOffset, maxScroll));
                return true;
            }
        }
        // With four or fewer recipes, or outside the list state, the event goes to the superclass.
        return super.m_6050_(mouseX, mouseY, delta);
    }

    /**
     * An empty texture name returns before anything is drawn, so no frame, image or label appears
     * for that id.
     */
    private void renderPathogenImage(GuiGraphics g, int pathogenId, int x, int y) {
        String texName = MicroscopeBlockEntity.PathogenRegistry.getTextureName(pathogenId);
        if (texName.isEmpty()) return;
        // Resolved as medicalmod:textures/gui/pathogen/<name>.png.
        ResourceLocation tex = new ResourceLocation("medicalmod", "textures/gui/pathogen/" + texName + ".png");

        String diseaseKey = MicroscopeBlockEntity.PathogenRegistry.getDiseaseKey(pathogenId);

        // The border fill is one pixel larger on each side and drawn first, so the image covers
        // all of it but the rim.
        g.m_280509_(x - 1, y - 1, x + PATHOGEN_IMG_SIZE + 1, y + PATHOGEN_IMG_SIZE + 1, COL_BORDER);
        RenderSystem.setShaderTexture(0, tex);
        RenderSystem.setShader(GameRenderer::m_172817_);
        // Blending is turned on only around the image draw and off again afterwards, so later
        // fills in the frame are not blended.
        RenderSystem.enableBlend();
        g.m_280411_(tex, x, y, PATHOGEN_IMG_SIZE, PATHOGEN_IMG_SIZE, 0, 0, 256, 256, 256, 256);
        RenderSystem.disableBlend();

        Component label = getPathogenLabel(diseaseKey);
        float scale = 0.5f;
        // The full-size width is halved to match the 0.5 scale, then the label is centred under
        // the image: a 60-pixel text gives labelW 30 and starts at x + 9, two pixels below the
        // image.
        int labelW = (int)(this.f_96547_.m_92852_(label) * scale);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(x + PATHOGEN_IMG_SIZE / 2f - labelW / 2f, y + PATHOGEN_IMG_SIZE + 2, 0);
        g.m_280168_().m_85841_(scale, scale, 1.0f);
        g.m_280614_(this.f_96547_, label, 0, 0, COL_WHITE, false);
        g.m_280168_().m_85849_();
    }

    private List<String> getUSBRecipes() {
        // Builds a new list of the USB's 'UnlockedRecipes' entries, read with type 8 as strings in
        // stored order. No USB, no tag or no such key gives an empty list. This order defines the
        // indices sent with action 3 and compared with getSelectedVaccineIdx.
        List<String> result = new ArrayList<>();
        ItemStack usb = this.f_97732_.m_38853_(MicroscopeBlockEntity.SLOT_USB).m_7993_();
        if (usb.m_41619_() || !usb.m_41782_()) return result;
        CompoundTag tag = usb.m_41783_();
        if (tag == null || !tag.m_128441_("UnlockedRecipes")) return result;
        ListTag list = tag.m_128437_("UnlockedRecipes", 8);
        for (int i = 0; i < list.size(); i++) {
            result.add(list.m_128778_(i));
        }
        return result;
    }

    /**
     * Fills with COL_BORDER on hover or COL_BTN otherwise, outlines the button with four one-pixel
     * strips and centres the text; with h of 14 the text sits at y + 3.
     */
    private void drawButton(GuiGraphics g, int x, int y, int w, int h, String text, int textColor, boolean hover) {
        g.m_280509_(x, y, x + w, y + h, hover ? COL_BORDER : COL_BTN);
        g.m_280509_(x, y, x + w, y + 1, COL_BORDER);
        g.m_280509_(x, y + h - 1, x + w, y + h, COL_BORDER);
        g.m_280509_(x, y, x + 1, y + h, COL_BORDER);
        g.m_280509_(x + w - 1, y, x + w, y + h, COL_BORDER);
        int textW = this.f_96547_.m_92895_(text);
        g.m_280056_(this.f_96547_, text, x + (w - textW) / 2, y + (h - 8) / 2, textColor, false);
    }

    /**
     * Gray shorthand for the five-argument overload.
     */
    private void drawSmallLabel(GuiGraphics g, String text, int centerX, int y) {
        drawSmallLabel(g, text, centerX, y, COL_GRAY);
    }

    /**
     * Moves to the centre minus half the scaled width, scales by 0.5 and draws at 0,0, so the text
     * lands centred on centerX at half size. The pose is restored afterwards so the scale does not
     * reach later draws.
     */
    private void drawSmallLabel(GuiGraphics g, String text, int centerX, int y, int color) {
        float scale = 0.5f;
        int labelW = (int)(this.f_96547_.m_92895_(text) * scale);
        g.m_280168_().m_85836_();
        g.m_280168_().m_252880_(centerX - labelW / 2f, y, 0);
        g.m_280168_().m_85841_(scale, scale, 1.0f);
        g.m_280056_(this.f_96547_, text, 0, 0, color, false);
        g.m_280168_().m_85849_();
    }

    /**
     * Shows the slot's stack count against need: 3 of 5 prints '3/5' in red, and 5 of 5 prints in
     * green.
     */
    private void drawMaterialCount(GuiGraphics g, int slotIdx, int centerX, int y, int need) {
        int have = this.f_97732_.m_38853_(slotIdx).m_7993_().m_41613_();
        drawSmallLabel(g, have + "/" + need, centerX, y, have >= need ? COL_GREEN : COL_RED);
    }

    /**
     * An 18-pixel square with a 16-pixel inner square inset by one, leaving a one-pixel frame.
     */
    private void drawSlotBorder(GuiGraphics g, int sx, int sy) {
        g.m_280509_(sx, sy, sx + 18, sy + 18, COL_SLOT);
        g.m_280509_(sx + 1, sy + 1, sx + 17, sy + 17, COL_SLOT_INNER);
    }

    /**
     * Half-open test that excludes the right and bottom edges: for the mode button at lx+4 with
     * width 50, x lx+53 hits and lx+54 misses.
     */
    private boolean isInRect(int mx, int my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    /**
     * Prefixes the recipe or disease key with 'gui.medicalmod.microscope.pathogen.'; the key is
     * used as given.
     */
    private static Component getPathogenLabel(String key) {
        return Component.m_237115_("gui.medicalmod.microscope.pathogen." + key);
    }
}
