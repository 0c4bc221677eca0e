/*
 * A MachineBlock bound to MRI_BE, with no ticker of its own.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class MRIBlock extends MachineBlock {
    public MRIBlock() {
        super(ModBlockEntities.MRI_BE);
    }
}
