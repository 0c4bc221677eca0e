/*
 * Another seat with only SeatEntity's behaviour, floating where it is placed and discarded as soon
 * as its rider dismounts.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MobilePowerVehicleBlockSeatEntity extends SeatEntity {
    public MobilePowerVehicleBlockSeatEntity(EntityType<? extends MobilePowerVehicleBlockSeatEntity> type, Level level) {
        super(type, level);
    }
}
