// Stand-in for Minecraft 1.20.1's RenderShape: how a block is drawn.
package net.minecraft.world.level.block;

/**
 * The real enum also has ENTITYBLOCK_ANIMATED.
 */
public enum RenderShape {
    INVISIBLE,
    MODEL
}
