/*
 * Entity renderer base that adds only a texture location, built once from the name given to the
 * constructor and returned by m_5478_.
 */
package com.example.examplemod.client.renderer;

import com.example.examplemod.ExampleMod;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

// Draws nothing of its own until the entity's art exists; it only names the texture.
public class PlaceholderEntityRenderer<T extends Entity> extends EntityRenderer<T> {
    private final ResourceLocation texture;

    public PlaceholderEntityRenderer(EntityRendererProvider.Context context, String name) {
        super(context);
        // The name "rat" yields the path textures/entity/rat.png under ExampleMod.MODID; every
        // name passed by the subclasses here uses only lowercase letters and underscores.
        texture = new ResourceLocation(ExampleMod.MODID, "textures/entity/" + name + ".png");
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Every entity of type T gets this same location; the entity argument is not read.
        return texture;
    }
}
