/*
 * A MachineBlock bound to the BATTERY_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class BatteryBlock extends MachineBlock {
    public BatteryBlock() {
        super(ModBlockEntities.BATTERY_BE);
    }
}
