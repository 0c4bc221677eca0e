// Stand-in for Minecraft 1.20.1's MobEffect: the type of the mod's effect register, which holds no effects.
package net.minecraft.world.effect;

public class MobEffect {
}
