// Stand-in for Minecraft 1.20.1's TooltipFlag: whether advanced tooltips are on (nothing here asks).
package net.minecraft.world.item;

public interface TooltipFlag {
}
