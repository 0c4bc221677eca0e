/*
 * Wraps the "sars" Disease for registration, infection checks and clearing; no stage query is
 * exposed.
 */
package com.example.examplemod.disease;

import net.minecraft.world.entity.player.Player;

public class SarsDisease {
    private static final Disease D = new Disease("sars", "sars");

    public static void init() { D.register(); }
    public static boolean isInfected(Player p) { return D.isInfected(p); }
    public static void clearInfection(Player p) { D.clearInfection(p); }
}
