/*
 * Renders RatEntity through PlaceholderEntityRenderer under the name "rat", giving the texture
 * textures/entity/rat.png.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.RatEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RatRenderer extends PlaceholderEntityRenderer<RatEntity> {
    public RatRenderer(EntityRendererProvider.Context context) {
        super(context, "rat");
    }
}
