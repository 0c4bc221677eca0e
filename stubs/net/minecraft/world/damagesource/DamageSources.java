// Stand-in for Minecraft 1.20.1's DamageSources: the level's damage sources; only the one the mod deals (magic).
package net.minecraft.world.damagesource;

public class DamageSources {
    private final DamageSource magic = new DamageSource("magic");

    public DamageSource m_269425_() {
        return magic;
    }
}
