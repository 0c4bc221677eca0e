// Stand-in for Minecraft 1.20.1's MeshDefinition: the root part of a model's mesh.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition();

    public PartDefinition m_171576_() {
        return root;
    }
}
