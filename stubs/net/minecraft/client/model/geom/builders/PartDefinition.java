// Stand-in for Minecraft 1.20.1's PartDefinition: one part of a mesh (no cubes or children: the mod's meshes are empty), baked into a ModelPart.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class PartDefinition {
    PartDefinition() {
    }

    ModelPart bake() {
        return new ModelPart();
    }
}
