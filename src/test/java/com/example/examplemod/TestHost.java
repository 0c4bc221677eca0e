package com.example.examplemod;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.simple.SimpleChannel;

/** Boots the mod once per test JVM, as the host does, and makes players in a level. */
public final class TestHost {
    private static ModLoader.LoadedMod mod;

    private TestHost() {
    }

    /**
     * synchronized so concurrent callers still load the mod once; later calls return the same mod.
     */
    public static synchronized ModLoader.LoadedMod boot() {
        if (mod == null) mod = ModLoader.load(ExampleMod.MODID, ExampleMod.class, Dist.CLIENT);
        return mod;
    }

    /** A server player added to the level; packets sent to the server come from this player. */
    public static ServerPlayer player(Level level, String name) {
        // nameUUIDFromBytes gives the same id for the same name, so same-named players share an id
        // across tests.
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        level.m_7967_(player);
        // The newest player becomes the packet sender.
        SimpleChannel.setServerPlayer(player);
        return player;
    }
}
