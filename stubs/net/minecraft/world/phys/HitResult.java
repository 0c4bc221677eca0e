// Stand-in for Minecraft 1.20.1's HitResult: where a player's aim hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    private final Vec3 location;

    protected HitResult(Vec3 location) {
        this.location = location;
    }
}
