// Stand-in for Minecraft 1.20.1's CraftingContainer: the grid a crafting recipe reads.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/**
 * The real one also gives width and height.
 */
public interface CraftingContainer extends Container {
}
