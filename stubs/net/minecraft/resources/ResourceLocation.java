// Stand-in for Minecraft 1.20.1's ResourceLocation: a namespace:path id, "minecraft" when no namespace is given.
package net.minecraft.resources;

import java.util.Comparator;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /**
     * Nothing checks the characters here. The game's constructors throw ResourceLocationException
     * for an invalid namespace or path.
     */
    public ResourceLocation(String id) {
        this(id.indexOf(':') >= 0 ? id.substring(0, id.indexOf(':')) : "minecraft",
                id.substring(id.indexOf(':') + 1));
    }

    public String m_135827_() { return namespace; }
    public String m_135815_() { return path; }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof ResourceLocation r && namespace.equals(r.namespace) && path.equals(r.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        return Comparator.comparing(ResourceLocation::m_135815_).thenComparing(ResourceLocation::m_135827_).compare(this, o);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
