/*
 * Creates the mod's DeferredRegister for mob effects and, in register(bus), attaches it to the
 * given event bus; this class adds no entries to EFFECTS.
 */
package com.example.examplemod;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, ExampleMod.MODID);

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}
