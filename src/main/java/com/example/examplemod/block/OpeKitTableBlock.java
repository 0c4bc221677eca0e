/*
 * A plain Block with m_60955_ on the default properties from m_284310_, and no block entity.
 */
package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class OpeKitTableBlock extends Block {
    public OpeKitTableBlock() {
        super(BlockBehaviour.Properties.m_284310_().m_60955_());
    }
}
