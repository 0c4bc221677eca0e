// Stand-in for Minecraft 1.20.1's LevelAccessor: a level as spawn rules and world access see it.
package net.minecraft.world.level;

import net.minecraft.util.RandomSource;

public interface LevelAccessor extends LevelReader {
    RandomSource m_213780_();
}
