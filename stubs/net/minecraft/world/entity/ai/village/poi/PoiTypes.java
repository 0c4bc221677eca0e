// Stand-in for Minecraft 1.20.1's PoiTypes: the state-to-POI lookup. As in Forge, the map is GameData's,
// and it is the first Map field of the class (the mod finds it by reflection).
package net.minecraft.world.entity.ai.village.poi;

import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.GameData;

public class PoiTypes {
    private static final Map<BlockState, PoiType> TYPE_BY_STATE = GameData.getBlockStatePointOfInterestTypeMap();

    public static Optional<Holder<PoiType>> m_218075_(BlockState state) {
        return Optional.ofNullable(TYPE_BY_STATE.get(state)).map(Holder::m_205709_);
    }
}
