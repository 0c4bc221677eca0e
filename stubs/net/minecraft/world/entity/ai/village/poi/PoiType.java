// Stand-in for Minecraft 1.20.1's PoiType record: the block states a point of interest is made of.
// Only matchingStates has a known SRG name (f_27325_); the other two keep their mapped names.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;

public record PoiType(Set<BlockState> f_27325_, int maxTickets, int validRange) {
}
