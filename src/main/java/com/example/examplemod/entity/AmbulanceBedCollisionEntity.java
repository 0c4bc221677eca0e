/*
 * Bare entity that adds nothing to PlainEntity except a constructor typed to its own entity type.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AmbulanceBedCollisionEntity extends PlainEntity {
    public AmbulanceBedCollisionEntity(EntityType<? extends AmbulanceBedCollisionEntity> type, Level level) {
        super(type, level);
    }
}
