// Stand-in for Minecraft 1.20.1's GameRenderer: its shader getters; no shaders are loaded, so they give null.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static ShaderInstance m_172817_() {
        return null;
    }
}
