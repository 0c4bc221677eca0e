/*
 * A bare mob with no goals or behaviour defined in this class. createAttributes starts from the
 * base mob attribute set and sets max health to 2.0 (one heart) and movement speed to 0.3.
 * checkMosquitoSpawnRules applies the standard mob spawn check and adds no conditions of its own.
 */
package com.example.examplemod.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class MosquitoEntity extends Mob {
    public MosquitoEntity(EntityType<? extends MosquitoEntity> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 2.0).m_22268_(Attributes.f_22279_, 0.3);
    }

    public static boolean checkMosquitoSpawnRules(EntityType<MosquitoEntity> type, ServerLevelAccessor level,
            MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return Mob.m_217057_(type, level, spawnType, pos, random);
    }
}
