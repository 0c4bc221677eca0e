/*
 * Names the ambulance model layer under this mod's namespace with the layer name main. Its
 * definition comes from an empty MeshDefinition with the sizes 64 and 64, so the layer defines no
 * parts to draw.
 */
package com.example.examplemod.client.model;

import com.example.examplemod.ExampleMod;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.resources.ResourceLocation;

public class AmbulanceModel {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(ExampleMod.MODID, "ambulance"), "main");

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(new MeshDefinition(), 64, 64);
    }
}
