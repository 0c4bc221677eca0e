/*
 * Renders AmbulanceEntity through PlaceholderEntityRenderer under the name "ambulance", so its
 * texture resolves to textures/entity/ambulance.png and nothing else is added.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.AmbulanceEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class AmbulanceRenderer extends PlaceholderEntityRenderer<AmbulanceEntity> {
    public AmbulanceRenderer(EntityRendererProvider.Context context) {
        super(context, "ambulance");
    }
}
