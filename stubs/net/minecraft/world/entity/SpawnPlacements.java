// Stand-in for Minecraft 1.20.1's SpawnPlacements: the placement kinds and the spawn rule shape
// (the rules themselves are kept by Forge's SpawnPlacementRegisterEvent). SpawnPredicate's method keeps
// its mapped name: its SRG name is not known to the stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;

public class SpawnPlacements {
    /**
     * Real enum adds water and lava.
     */
    public enum Type {
        ON_GROUND,
        NO_RESTRICTIONS
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random);
    }
}
