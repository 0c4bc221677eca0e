// Stand-in for Forge's FMLClientSetupEvent: client setup, fired on the mod bus on the client dist only.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
