/*
 * Gives each mod entity built on it an empty synced-data definition and empty load and save hooks,
 * and spawns it on clients with the standard add-entity packet. Subclasses that keep state, such
 * as VehicleEntity's storage or MedicalBedSeatEntity's bed position, override only the two save
 * hooks.
 */
package com.example.examplemod.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

// The mod's non-living entities: no synced data and nothing saved unless a subclass adds it.
public abstract class PlainEntity extends Entity {
    protected PlainEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    /**
     * The add-entity packet carries the type, id, position, rotation and motion, which is enough
     * for an entity with no synced data to appear on the client.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return new ClientboundAddEntityPacket(this);
    }
}
