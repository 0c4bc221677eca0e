// Stand-in for Minecraft 1.20.1's LayerDefinition: a model layer's mesh (nothing in the stand-in bakes it).
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    private final MeshDefinition mesh;

    private LayerDefinition(MeshDefinition mesh) {
        this.mesh = mesh;
    }

    // the texture size only matters for drawing
    public static LayerDefinition m_171565_(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh);
    }
}
