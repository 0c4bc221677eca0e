/*
 * Reads and writes two surgery flags on the player's persistent data under fixed keys. A malignant
 * tumour is reported straight from the cancer infection.
 */
package com.example.examplemod.data;

import com.example.examplemod.disease.CancerDisease;
import net.minecraft.world.entity.player.Player;

// Conditions that surgery treats, kept as flags in the player's persistent data; a malignant
// tumour is the cancer infection itself.
public class FeverDataUtil {
    private static final String FRACTURE = "medicalmod_fracture";
    private static final String INTERNAL_BLEEDING = "medicalmod_internal_bleeding";

    public static boolean hasFracture(Player player) {
        return player.getPersistentData().m_128471_(FRACTURE);
    }

    public static void setFracture(Player player, boolean value) {
        player.getPersistentData().m_128379_(FRACTURE, value);
    }

    public static boolean hasInternalBleeding(Player player) {
        return player.getPersistentData().m_128471_(INTERNAL_BLEEDING);
    }

    public static void setInternalBleeding(Player player, boolean value) {
        player.getPersistentData().m_128379_(INTERNAL_BLEEDING, value);
    }

    /**
     * There is no tumour flag of its own, so clearing the cancer infection also clears this
     * result.
     */
    public static boolean hasMalignantTumor(Player player) {
        return CancerDisease.isInfected(player);
    }
}
