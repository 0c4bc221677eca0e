/*
 * A MachineBlock bound to the CENTRIFUGE_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class CentrifugeBlock extends MachineBlock {
    public CentrifugeBlock() {
        super(ModBlockEntities.CENTRIFUGE_BE);
    }
}
