/*
 * Runs the mod without a game from main: it loads the mod for Dist.CLIENT and prints how many
 * registry entries and renderers the mod added. It then posts RegisterCommandsEvent,
 * ServerStartingEvent and PlayerLoggedInEvent on MinecraftForge.EVENT_BUS, in that order. Last, it
 * prints what the logged-in player holds and was told. State passes between steps only through the
 * registries, the event bus and the one player object, so each step sees whatever the earlier
 * listeners did.
 */
package com.example.host;

import com.example.examplemod.ExampleMod;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays Forge's part through the stand-in in stubs/: boots the mod on the client dist as Forge
 * does, starts a server, lets one player log in, and prints what happened.
 */
public class ExampleHost {
    public static void main(String[] args) {
        // The returned LoadedMod gives the mod id and the renderer lists counted below; registry
        // entries are read from ForgeRegistries instead.
        ModLoader.LoadedMod mod = ModLoader.load(ExampleMod.MODID, ExampleMod.class, Dist.CLIENT);
        System.out.println("Loaded " + mod.modId() + ": "
                + count(ForgeRegistries.BLOCKS.getKeys()) + " blocks, "
                + count(ForgeRegistries.ITEMS.getKeys()) + " items, "
                + count(ForgeRegistries.BLOCK_ENTITY_TYPES.getKeys()) + " block entity types, "
                + count(ForgeRegistries.MENU_TYPES.getKeys()) + " menu types, "
                + count(ForgeRegistries.ENTITY_TYPES.getKeys()) + " entity types, "
                + mod.blockEntityRenderers().size() + " block entity renderers, "
                + mod.entityRenderers().size() + " entity renderers");

        // A new dispatcher starts empty, so the printed list shows only commands added by
        // RegisterCommandsEvent listeners, each root child printed as "/" plus its name.
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        System.out.println("Commands: " + dispatcher.getRoot().getChildren().stream().map(c -> "/" + c.getName()).toList());
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());

        Level level = new Level(false);
        ServerPlayer player = new ServerPlayer(level, new GameProfile(UUID.randomUUID(), "Steve"));
        // The player is handed to level.m_7967_ before the login event is posted, so login
        // listeners receive a player already given to its level.
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));

        System.out.println(player.m_36316_().getName() + " logged in and holds:");
        // Stacks where m_41619_ is true are skipped; each other stack prints its m_41613_ value
        // and its item's registry key, plus m_41783_ only when m_41782_ is true.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (!stack.m_41619_()) {
                System.out.println("  " + stack.m_41613_() + " x " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())
                        + (stack.m_41782_() ? " " + stack.m_41783_() : ""));
            }
        }
        System.out.println("and was told: " + player.receivedMessages().stream().map(Component::getString).toList());
    }

    // the mod's own entries: the stand-in's registries also hold the vanilla items it knows
    private static long count(Set<ResourceLocation> keys) {
        return keys.stream().filter(id -> id.m_135827_().equals(ExampleMod.MODID)).count();
    }
}
