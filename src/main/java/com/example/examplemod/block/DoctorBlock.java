/*
 * A plain Block whose properties are fixed in its no-argument constructor: m_284310_, then
 * m_60955_.
 */
package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DoctorBlock extends Block {
    public DoctorBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
    }
}
