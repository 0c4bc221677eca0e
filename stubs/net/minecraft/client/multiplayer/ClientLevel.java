// Stand-in for Minecraft 1.20.1's ClientLevel: the client-side level.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** Stand-in's own: real client levels are made from the server connection. */
    public ClientLevel() {
        super(true);
    }
}
