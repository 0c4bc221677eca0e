/*
 * Renders MosquitoEntity through PlaceholderEntityRenderer under the name "mosquito", so its
 * texture resolves to textures/entity/mosquito.png and nothing else is added.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.entity.MosquitoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class MosquitoRenderer extends PlaceholderEntityRenderer<MosquitoEntity> {
    public MosquitoRenderer(EntityRendererProvider.Context context) {
        super(context, "mosquito");
    }
}
