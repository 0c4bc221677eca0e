/*
 * A MachineBlock bound to LARGE_BATTERY_BE, with no ticker of its own.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class LargeBatteryBlock extends MachineBlock {
    public LargeBatteryBlock() {
        super(ModBlockEntities.LARGE_BATTERY_BE);
    }
}
