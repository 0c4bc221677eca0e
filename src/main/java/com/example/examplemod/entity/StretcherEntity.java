/*
 * A PlainEntity with nothing added: it syncs no data and saves nothing.
 */
package com.example.examplemod.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class StretcherEntity extends PlainEntity {
    public StretcherEntity(EntityType<? extends StretcherEntity> type, Level level) {
        super(type, level);
    }
}
