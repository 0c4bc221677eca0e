// Stand-in for Minecraft 1.20.1's Blocks: the vanilla blocks the stand-in needs, only air.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block f_50016_ = new AirBlock(BlockBehaviour.Properties.m_284310_().m_280170_().m_60910_().m_222994_());
}
