/*
 * Creates the mod's DeferredRegister for fluids and, in register(bus), attaches it to the given
 * event bus; this class adds no entries to FLUIDS.
 */
package com.example.examplemod;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, ExampleMod.MODID);

    public static void register(IEventBus bus) {
        FLUIDS.register(bus);
    }
}
