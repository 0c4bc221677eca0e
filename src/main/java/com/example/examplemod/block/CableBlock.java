/*
 * A MachineBlock bound to the CABLE_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class CableBlock extends MachineBlock {
    public CableBlock() {
        super(ModBlockEntities.CABLE_BE);
    }
}
