/*
 * A MachineBlock bound to the BREAKER_BE block entity type.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class BreakerBlock extends MachineBlock {
    public BreakerBlock() {
        super(ModBlockEntities.BREAKER_BE);
    }
}
