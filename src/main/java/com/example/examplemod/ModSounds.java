/*
 * Creates the mod's DeferredRegister for sound events and, in register(bus), attaches it to the
 * given event bus; this class adds no entries to SOUNDS.
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, ExampleMod.MODID);

    public static void register(IEventBus bus) {
        SOUNDS.register(bus);
    }
}
