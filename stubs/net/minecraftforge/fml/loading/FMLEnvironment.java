// Stand-in for Forge's FMLEnvironment: the dist the game runs as, set by the stand-in ModLoader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * This stays CLIENT until ModLoader.load sets it. Forge sets it from the launch target.
     */
    public static Dist dist = Dist.CLIENT;
}
