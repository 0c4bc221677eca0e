// Stand-in for Minecraft 1.20.1's TransientCraftingContainer: a crafting grid of plain stacks.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    // The stand-in's own constructor: the real one also takes the menu it notifies, which nothing here has.
    public TransientCraftingContainer(int width, int height) {
        super(width * height);
    }
}
