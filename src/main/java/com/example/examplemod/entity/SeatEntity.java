/*
 * Base for the mod's seats, which are spawned under a rider: the constructor turns gravity off and
 * a dismount discards the seat.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class SeatEntity extends PlainEntity {
    protected SeatEntity(EntityType<?> type, Level level) {
        super(type, level);
        // Without this the seat would fall from where it was set, such as 0.3 above a bed block in
        // MedicalBedSeatEntity.layDown.
        m_20242_(true);
    }

    // A seat exists only while someone sits on it.
    @Override
    protected void m_20351_(Entity passenger) {
        // The base call detaches the passenger first, so the seat is discarded with no one still
        // riding it.
        super.m_20351_(passenger);
        m_146870_();
    }
}
