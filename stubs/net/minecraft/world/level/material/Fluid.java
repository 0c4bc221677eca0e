// Stand-in for Minecraft 1.20.1's Fluid: only the type that the fluid registry holds (the mod registers none).
package net.minecraft.world.level.material;

public abstract class Fluid {
}
