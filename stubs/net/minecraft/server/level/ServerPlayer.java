// Stand-in for Minecraft 1.20.1's ServerPlayer: the server side's player (no connection in the stand-in).
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    // The stand-in's own constructor: the real one takes the server and its ServerLevel.
    public ServerPlayer(Level level, GameProfile gameProfile) {
        super(level, BlockPos.f_121853_, 0.0F, gameProfile);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // As the server does each tick: the open menu sends its changes to the client.
        if (f_36096_ != null) f_36096_.m_38946_();
    }
}
