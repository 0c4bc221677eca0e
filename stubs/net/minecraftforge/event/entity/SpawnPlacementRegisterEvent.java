// Stand-in for Forge's SpawnPlacementRegisterEvent: mods set where and when their entity types may spawn naturally.
package net.minecraftforge.event.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    /** Stand-in's own: what is registered for one entity type. */
    public record Placement<T extends Entity>(SpawnPlacements.Type type, Heightmap.Types heightmap,
                                              SpawnPlacements.SpawnPredicate<T> predicate) {
    }

    public enum Operation {
        OR, AND, REPLACE
    }

    private final Map<EntityType<?>, Placement<?>> map;

    public SpawnPlacementRegisterEvent(Map<EntityType<?>, Placement<?>> map) {
        this.map = map;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> entityType, @Nullable SpawnPlacements.Type placementType,
                                            @Nullable Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate,
                                            Operation operation) {
        Placement<T> old = (Placement<T>) map.get(entityType);
        if (old == null) {
            if (placementType == null || heightmap == null) {
                throw new IllegalStateException("Attempted to register a spawn placement for " + entityType + " without a placement type or heightmap");
            }
            // Entries only go into the caller's map here, whereas Forge goes on to install the
            // merged placements into vanilla's SpawnPlacements after the event.
            map.put(entityType, new Placement<>(placementType, heightmap, predicate));
            return;
        }
        SpawnPlacements.SpawnPredicate<T> prev = old.predicate();
        SpawnPlacements.SpawnPredicate<T> merged = switch (operation) {
            case REPLACE -> predicate;
            case AND -> (type, level, reason, pos, random) -> prev.test(type, level, reason, pos, random)
                    && predicate.test(type, level, reason, pos, random);
            case OR -> (type, level, reason, pos, random) -> prev.test(type, level, reason, pos, random)
                    || predicate.test(type, level, reason, pos, random);
        };
        map.put(entityType, new Placement<>(placementType != null ? placementType : old.type(),
                heightmap != null ? heightmap : old.heightmap(), merged));
    }
}
