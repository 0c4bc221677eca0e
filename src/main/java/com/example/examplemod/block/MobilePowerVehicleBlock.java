package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.ModEntities;

// Seats the user like the MRI bed; sneaking opens its menu.
public class MobilePowerVehicleBlock extends MRIBedBlock {
    /**
     * Only the block entity and seat entity differ from the MRI bed.
     */
    public MobilePowerVehicleBlock() {
        super(ModBlockEntities.MOBILE_POWER_VEHICLE_BE, ModEntities.MPV_BLOCK_SEAT);
    }
}
