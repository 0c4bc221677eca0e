// Stand-in for Minecraft 1.20.1's ModelPart: a baked model part (the mod's meshes are empty; nothing is drawn).
package net.minecraft.client.model.geom;

public final class ModelPart {
    /** Stand-in: the real constructor takes the part's cubes and children; the mod's meshes have none. */
    public ModelPart() {
    }
}
