// Stand-in for Forge's Capability: a named key for a kind of capability a provider may expose.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    private final String name;

    /** Stand-in: ForgeCapabilities makes the instances. */
    public Capability(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
