/*
 * Adds nothing to SeatEntity: it ignores gravity and vanishes when its rider gets off.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MRISeatEntity extends SeatEntity {
    public MRISeatEntity(EntityType<? extends MRISeatEntity> type, Level level) {
        super(type, level);
    }
}
