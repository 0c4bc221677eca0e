/*
 * Vehicle entity that carries up to four riders. A sneaking player's interaction goes to the
 * parent, and a storage menu is built over the vehicle's storage; any other interaction seats the
 * player. A rider's seat number is their position in the passenger list.
 */
package com.example.examplemod.entity;

import com.example.examplemod.menu.AmbulanceStorageMenu;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class AmbulanceEntity extends VehicleEntity {
    /**
     * Compared with the current passenger count, so a fifth rider is refused.
     */
    private static final int SEATS = 4;

    public AmbulanceEntity(EntityType<? extends AmbulanceEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected AbstractContainerMenu createStorageMenu(int id, Inventory inv) {
        return new AmbulanceStorageMenu(id, inv, getStorage());
    }

    // Sneaking opens the storage; otherwise the player takes the next free seat.
    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        if (player.m_6144_()) return super.m_6096_(player, hand);
        // Seating happens only when f_46443_ is false, and the result is built from that same
        // flag.
        if (!m_9236_().f_46443_) player.m_20329_(this);
        return InteractionResult.m_19078_(m_9236_().f_46443_);
    }

    @Override
    protected boolean m_7310_(Entity passenger) {
        return m_20197_().size() < SEATS;
    }

    // Seats are taken in boarding order; the fourth (index 3) is the bed TreatmentManager counts.
    public int getSeatIndex(Player player) {
        // Returns -1 when the player is not riding this vehicle.
        return m_20197_().indexOf(player);
    }
}
