/*
 * Renders StretcherEntity through PlaceholderEntityRenderer under the name "stretcher", so its
 * texture resolves to textures/entity/stretcher.png and nothing else is added.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.StretcherEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class StretcherRenderer extends PlaceholderEntityRenderer<StretcherEntity> {
    public StretcherRenderer(EntityRendererProvider.Context context) {
        super(context, "stretcher");
    }
}
