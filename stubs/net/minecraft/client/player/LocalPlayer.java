// Stand-in for Minecraft 1.20.1's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    /** Stand-in's own: the real one is made by the client from its connection, at the level's spawn point. */
    public LocalPlayer(ClientLevel level, GameProfile gameProfile) {
        super(level, BlockPos.f_121853_, 0.0F, gameProfile);
    }
}
