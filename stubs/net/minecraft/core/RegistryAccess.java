// Stand-in for Minecraft 1.20.1's RegistryAccess: the registry view that recipes are handed; it holds nothing.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess.Frozen f_243945_ = new Frozen() {};

    interface Frozen extends RegistryAccess {
    }
}
