package com.example.examplemod.disease;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

// What every disease class shares: its infection lives in the player's persistent data as one
// compound holding the game time of infection.
public final class Disease {
    /**
     * Filled by register() in the order init() runs; bySampleKey sees only registered diseases.
     */
    private static final List<Disease> DISEASES = new ArrayList<>();
    /**
     * One in-game day of ticks per stage.
     */
    private static final long TICKS_PER_STAGE = 24000L;

    // The microscope's pathogen key, which samples carry.
    public final String sampleKey;
    // The key TreatmentManager keeps its flags and checker under.
    public final String treatmentKey;
    private final String dataKey;

    Disease(String sampleKey, String treatmentKey) {
        this.sampleKey = sampleKey;
        this.treatmentKey = treatmentKey;
        // The stored key follows the treatment key, not the sample key.
        this.dataKey = "medicalmod_disease_" + treatmentKey;
    }

    // In the order the diseases were initialised.
    public static List<Disease> all() {
        return Collections.unmodifiableList(DISEASES);
    }

    public static Disease bySampleKey(String sampleKey) {
        for (Disease d : DISEASES) {
            if (d.sampleKey.equals(sampleKey)) return d;
        }
        // Null when no registered disease has this key.
        return null;
    }

    void register() {
        // Registering twice lists the disease twice.
        DISEASES.add(this);
    }

    public void infect(Player player) {
        CompoundTag tag = new CompoundTag();
        tag.m_128356_("InfectedAt", player.m_9236_().m_46467_());
        // Infecting again replaces the compound, so the stage restarts at 1.
        player.getPersistentData().m_128365_(dataKey, tag);
    }

    public boolean isInfected(Player player) {
        return player.getPersistentData().m_128441_(dataKey);
    }

    // 1 at infection, one more per full day since, at most 3; 0 when not infected.
    public int getCurrentStage(Player player) {
        if (!isInfected(player)) return 0;
        long since = player.m_9236_().m_46467_() - player.getPersistentData().m_128469_(dataKey).m_128454_("InfectedAt");
        // For example, 30000 ticks after infection gives 1 + 30000 / 24000 = 2.
        return (int) Math.min(3, 1 + since / TICKS_PER_STAGE);
    }

    public void clearInfection(Player player) {
        player.getPersistentData().m_128473_(dataKey);
    }
}
