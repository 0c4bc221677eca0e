/*
 * A MachineBlock bound to the ECMO_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class EcmoBlock extends MachineBlock {
    public EcmoBlock() {
        super(ModBlockEntities.ECMO_BE);
    }
}
