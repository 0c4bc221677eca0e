package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Plain entity with nothing beyond PlainEntity but a constructor typed to its own entity type.
 */
public class AmbulanceFloorEntity extends PlainEntity {
    public AmbulanceFloorEntity(EntityType<? extends AmbulanceFloorEntity> type, Level level) {
        super(type, level);
    }
}
