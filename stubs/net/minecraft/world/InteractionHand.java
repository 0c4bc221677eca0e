// Stand-in for Minecraft 1.20.1's InteractionHand: the hand an action is made with.
package net.minecraft.world;

public enum InteractionHand {
    /**
     * Only the main hand here; vanilla also has OFF_HAND.
     */
    MAIN_HAND
}
