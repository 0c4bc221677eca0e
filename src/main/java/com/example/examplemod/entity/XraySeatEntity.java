/*
 * Adds nothing to SeatEntity: it ignores gravity and vanishes when its rider gets off.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class XraySeatEntity extends SeatEntity {
    public XraySeatEntity(EntityType<? extends XraySeatEntity> type, Level level) {
        super(type, level);
    }
}
