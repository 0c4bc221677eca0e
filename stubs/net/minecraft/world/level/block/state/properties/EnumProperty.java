// Stand-in for Minecraft 1.20.1's EnumProperty: a property over some constants of an enum.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

import com.google.common.collect.ImmutableSet;

import net.minecraft.util.StringRepresentable;

public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    private final ImmutableSet<T> values;

    protected EnumProperty(String name, Collection<T> values) {
        super(name);
        this.values = ImmutableSet.copyOf(values);
    }

    @Override
    public Collection<T> m_6908_() {
        return values;
    }
}
