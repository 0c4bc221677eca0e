/*
 * Shows a list of text pages one at a time in a centred 240 by 230 panel. The constructor clamps
 * the starting page, m_7856_ adds the two buttons, turn moves and reports the page, and m_88315_
 * draws the panel, the text split by wrap, and a page counter.
 */
package com.example.examplemod.client.screen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// One page at a time; the books store the index that onPageTurn receives.
@OnlyIn(Dist.CLIENT)
public class MedicalBookScreen extends Screen {
    private static final int WIDTH = 240;
    private static final int HEIGHT = 230;
    private static final int MARGIN = 10;
    private static final int COL_BG = 0xFF1E1E1E;
    private static final int COL_BORDER = 0xFF30363D;
    private static final int COL_WHITE = 0xFFE6EDF3;
    private static final int COL_GRAY = 0xFF8B949E;

    private final List<String> pages;
    private final IntConsumer onPageTurn;
    private int page;
    private Button prev;
    private Button next;

    public MedicalBookScreen(List<String> pages, int savedPage, IntConsumer onPageTurn) {
        super(Component.m_237113_(""));
        this.pages = pages;
        this.onPageTurn = onPageTurn;
        // With 5 pages a saved 9 gives 4 and -3 gives 0; an empty list also gives 0, which drawing
        // reads, so pages must hold at least one entry.
        this.page = Math.max(0, Math.min(savedPage, pages.size() - 1));
    }

    @Override
    protected void m_7856_() {
        // f_96543_ and f_96544_ serve as the screen size: on 480 by 270, left is 120 and bottom
        // 226, so the 20-pixel buttons end 4 pixels above the panel's lower edge at 250.
        int left = (this.f_96543_ - WIDTH) / 2, bottom = (this.f_96544_ + HEIGHT) / 2 - 24;
        prev = m_142416_(Button.m_253074_(Component.m_237113_("<"), b -> turn(-1))
                .m_252987_(left + MARGIN, bottom, 20, 20).m_253136_());
        next = m_142416_(Button.m_253074_(Component.m_237113_(">"), b -> turn(1))
                .m_252987_(left + WIDTH - MARGIN - 20, bottom, 20, 20).m_253136_());
        // Runs after both assignments because updateButtons reads prev and next.
        updateButtons();
    }

    private void turn(int by) {
        // No range check here: page stays within the list only while a button whose f_93624_ is
        // false cannot be pressed.
        page += by;
        onPageTurn.accept(page);
        updateButtons();
    }

    private void updateButtons() {
        prev.f_93624_ = page > 0;
        next.f_93624_ = page < pages.size() - 1;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float pt) {
        m_280273_(g);
        int left = (this.f_96543_ - WIDTH) / 2, top = (this.f_96544_ - HEIGHT) / 2;
        g.m_280509_(left, top, left + WIDTH, top + HEIGHT, COL_BORDER);
        g.m_280509_(left + 1, top + 1, left + WIDTH - 1, top + HEIGHT - 1, COL_BG);
        int y = top + MARGIN;
        for (String line : wrap(pages.get(page))) {
            g.m_280056_(this.f_96547_, line, left + MARGIN, y, COL_WHITE, false);
            y += this.f_96547_.f_92710_;
        }
        // Shown 1-based, so index 2 of 7 pages reads "3 / 7".
        String number = (page + 1) + " / " + pages.size();
        g.m_280056_(this.f_96547_, number, left + (WIDTH - this.f_96547_.m_92895_(number)) / 2, top + HEIGHT - 18, COL_GRAY, false);
        super.m_88315_(g, mouseX, mouseY, pt);
    }

    // Breaks at newlines and, past the page width, at the last space (mid-word where there is none,
    // as in CJK text). The codes still open at a break start the next line, as Minecraft's own
    // line splitting keeps a style across lines.
    private List<String> wrap(String text) {
        List<String> lines = new ArrayList<>();
        String style = "";
        // A limit of -1 keeps trailing empty strings, so text ending in a newline gets a final
        // blank line.
        for (String para : text.split("\n", -1)) {
            String rest = style + para;
            int end;
            while ((end = fit(rest)) < rest.length()) {
                int space = rest.lastIndexOf(' ', end);
                // A space no later than the end of the carried codes would leave a line holding
                // only those codes, so the break stays mid-word.
                if (space > style.length()) end = space;
                String line = rest.substring(0, end);
                lines.add(line);
                style = openCodes(line);
                // stripLeading drops the space at the break, and the codes still open in the
                // finished line are put back in front of the remainder.
                rest = style + rest.substring(end).stripLeading();
            }
            lines.add(rest);
            style = openCodes(rest);
        }
        return lines;
    }

    private int fit(String s) {
        int end = 0;
        while (end < s.length() && this.f_96547_.m_92895_(s.substring(0, end + 1)) <= WIDTH - 2 * MARGIN) end++;
        return end;
    }

    // A reset or a colour ends the codes before it, as in Minecraft.
    private static String openCodes(String s) {
        StringBuilder codes = new StringBuilder();
        for (int i = s.indexOf('\u00a7'); i >= 0 && i + 1 < s.length(); i = s.indexOf('\u00a7', i + 2)) {
            char c = Character.toLowerCase(s.charAt(i + 1));
            // For §lA §cB §oC this returns §c§o: §l is cleared by the colour, and §r clears
            // without being kept.
            if (c == 'r' || "0123456789abcdef".indexOf(c) >= 0) codes.setLength(0);
            if (c != 'r') codes.append('\u00a7').append(c);
        }
        return codes.toString();
    }
}
