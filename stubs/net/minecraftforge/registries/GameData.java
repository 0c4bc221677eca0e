// Stand-in for Forge's GameData: the block-state-to-POI map (kept as PoiType values, as the mod writes them).
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.state.BlockState;

public class GameData {
    private static final Map<BlockState, PoiType> BLOCKSTATE_TO_POI = new HashMap<>();

    public static Map<BlockState, PoiType> getBlockStatePointOfInterestTypeMap() {
        return BLOCKSTATE_TO_POI;
    }
}
