// Stand-in for Forge's FMLJavaModLoadingContext: the mod bus of the mod the stand-in ModLoader is loading.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus;

    /** Stand-in's own: the loader makes one context per load. */
    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    public static FMLJavaModLoadingContext get() {
        // This gives null before any load and the last loaded mod's context afterwards. Forge's
        // follows the mod whose code is running.
        return current;
    }

    /** Stand-in's own: the loader sets the context of the mod it loads. */
    public static void setCurrent(FMLJavaModLoadingContext context) {
        current = context;
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
