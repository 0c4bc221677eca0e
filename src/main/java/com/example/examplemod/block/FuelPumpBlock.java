/*
 * A MachineBlock bound to the FUEL_PUMP_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class FuelPumpBlock extends MachineBlock {
    public FuelPumpBlock() {
        super(ModBlockEntities.FUEL_PUMP_BE);
    }
}
