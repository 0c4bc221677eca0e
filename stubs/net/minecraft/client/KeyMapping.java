// Stand-in for Minecraft 1.20.1's KeyMapping: a named binding to one key code.
package net.minecraft.client;

public class KeyMapping {
    private final int key;

    public KeyMapping(String name, int keyCode, String category) {
        this.key = keyCode;
    }

    public boolean m_90832_(int keysym, int scancode) {
        // Scancode ignored; Minecraft checks it when the keysym is unknown.
        return keysym == key;
    }
}
