/*
 * A MachineBlock bound to the FUEL_MAKER_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class FuelMakerBlock extends MachineBlock {
    public FuelMakerBlock() {
        super(ModBlockEntities.FUEL_MAKER_BE);
    }
}
