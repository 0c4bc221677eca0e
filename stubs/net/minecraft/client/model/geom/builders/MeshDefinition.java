// Stand-in for Minecraft 1.20.1's MeshDefinition: a model's mesh (empty: the mod adds no parts to it).
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
