// Stand-in for Minecraft 1.20.1's UseAnim: the animation shown while an item is used.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    /**
     * Vanilla also has BLOCK, BOW, SPEAR and more.
     */
    DRINK
}
