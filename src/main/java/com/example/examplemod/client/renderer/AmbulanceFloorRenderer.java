package com.example.examplemod.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;

// Serves both the ambulance floor and the ambulance bed collision entity.
public class AmbulanceFloorRenderer extends PlaceholderEntityRenderer<Entity> {
    public AmbulanceFloorRenderer(EntityRendererProvider.Context context) {
        // Both entity types share textures/entity/ambulance_floor.png in this mod's namespace.
        super(context, "ambulance_floor");
    }
}
