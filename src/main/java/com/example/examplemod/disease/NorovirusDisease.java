/*
 * Static front for the "norovirus" Disease. Its stage comes from the gap between the current game
 * time and the stored infection time.
 */
package com.example.examplemod.disease;

import net.minecraft.world.entity.player.Player;

public class NorovirusDisease {
    private static final Disease D = new Disease("norovirus", "norovirus");

    public static void init() { D.register(); }
    public static boolean isInfected(Player p) { return D.isInfected(p); }
    public static int getCurrentStage(Player p) { return D.getCurrentStage(p); }
    public static void clearInfection(Player p) { D.clearInfection(p); }
}
