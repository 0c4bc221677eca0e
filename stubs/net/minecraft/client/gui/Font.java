// Stand-in for Minecraft 1.20.1's Font: every glyph 6 pixels wide, formatting codes none, lines 9 high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) {
        if (text == null) return 0;
        int glyphs = 0;
        for (int i = 0; i < text.length(); i++) {
            // a section sign and the code after it draw nothing
            if (text.charAt(i) == '\u00a7') i++;
            else glyphs++;
        }
        return glyphs * 6;
    }

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }
}
