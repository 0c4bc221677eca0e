package com.example.examplemod.blockentity;

import net.minecraftforge.energy.IEnergyStorage;

// Holds one tick's worth of energy: what arrives powers its owner for the tick, and is then used up.
// A transmitter's storage is a relay instead: it keeps what it has not handed on yet.
public class ConsumerEnergyStorage implements IEnergyStorage {
    private final int fePerTick;
    private final boolean relay;
    private int energy;
    private boolean powered;
    private boolean clinicMode;

    public ConsumerEnergyStorage(int fePerTick) {
        this(fePerTick, false);
    }

    public ConsumerEnergyStorage(int fePerTick, boolean relay) {
        this.fePerTick = fePerTick;
        this.relay = relay;
    }

    // Called at the start of the owner's tick, so energy received after the previous call still counts.
    public void tickPower() {
        powered = energy > 0;
        // A relay keeps its balance across ticks; a consumer starts each tick empty.
        if (!relay) energy = 0;
    }

    public boolean isPowered() {
        // Clinic mode counts as powered whatever the energy.
        return clinicMode || powered;
    }

    public void setClinicMode(boolean clinicMode) {
        this.clinicMode = clinicMode;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        // Tops up to fePerTick at most: with 10 per tick and 4 held, an offer of 20 takes 6.
        int received = Math.min(fePerTick - energy, maxReceive);
        if (simulate) return received;
        energy += received;
        // Marked powered at once, so energy arriving mid-tick counts before the next tickPower.
        if (received > 0) powered = true;
        return received;
    }

    // Only the owner takes energy out, as canExtract stays false to neighbours: a transmitter pays
    // its devices from here.
    @Override
    public int extractEnergy(int maxExtract, boolean simulate) {
        int taken = Math.min(energy, maxExtract);
        if (!simulate) energy -= taken;
        return taken;
    }

    @Override
    public int getEnergyStored() {
        return energy;
    }

    @Override
    public int getMaxEnergyStored() {
        // fePerTick is the whole capacity.
        return fePerTick;
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return true;
    }
}
