// Stand-in for Minecraft 1.20.1's MobSpawnType: why a mob is being spawned.
package net.minecraft.world.entity;

/**
 * Fewer constants than the real enum.
 */
public enum MobSpawnType {
    NATURAL,
    SPAWNER
}
