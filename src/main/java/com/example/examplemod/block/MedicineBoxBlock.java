/*
 * A plain Block with the default properties from m_284310_, and no block entity or behaviour.
 */
package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MedicineBoxBlock extends Block {
    public MedicineBoxBlock() {
        super(BlockBehaviour.Properties.m_284310_());
    }
}
