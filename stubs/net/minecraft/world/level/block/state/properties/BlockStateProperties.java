// Stand-in for Minecraft 1.20.1's BlockStateProperties: the shared vanilla properties the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing",
            Arrays.stream(Direction.values()).filter(Direction.Plane.HORIZONTAL).toList());
}
