/*
 * Creates the mod's DeferredRegister for world generation features and, in register(bus), attaches
 * it to the given event bus; this class adds no entries to FEATURES.
 */
package com.example.examplemod;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, ExampleMod.MODID);

    public static void register(IEventBus bus) {
        FEATURES.register(bus);
    }
}
