/*
 * A plain Block built from caller-supplied properties, adding no behaviour of its own.
 */
package com.example.examplemod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ContaminatedWaterBlock extends Block {
    public ContaminatedWaterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
