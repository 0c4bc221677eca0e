// Stand-in for Minecraft 1.20.1's CraftingBookCategory: the recipe book tab a crafting recipe shows in.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING,
    REDSTONE,
    EQUIPMENT,
    MISC
}
