// Stand-in for Minecraft 1.20.1's RandomSource: only a parameter type here, as nothing draws from it.
package net.minecraft.util;

public interface RandomSource {
}
