// Stand-in for Minecraft 1.20.1's StateDefinition: every combination of a block's property values, one state each.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

import com.google.common.collect.ImmutableList;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final ImmutableList<S> states;
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues;

    private StateDefinition(O owner, ImmutableList<S> states, Map<Map<Property<?>, Comparable<?>>, S> byValues) {
        this.owner = owner;
        this.states = states;
        this.byValues = byValues;
    }

    public ImmutableList<S> m_61056_() {
        return states;
    }

    S stateWith(Map<Property<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    @Override
    public String toString() {
        return "StateDefinition{" + owner + "}";
    }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * Only duplicate names are checked; the real builder also rejects bad property or value
         * names and properties with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                if (properties.putIfAbsent(p.m_61708_(), p) != null) throw new IllegalArgumentException(owner + " has duplicate property: " + p.m_61708_());
            }
            return this;
        }

        // The stand-in's own: builds one state per combination of values (properties sorted by name, the first
        // varying slowest, as the real definition orders them).
        public StateDefinition<O, S> createStates(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(Map.of());
            for (Property<?> p : properties.values()) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combo : combos) {
                    for (Comparable<?> value : p.m_6908_()) {
                        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(combo);
                        values.put(p, value);
                        next.add(values);
                    }
                }
                combos = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
            ImmutableList.Builder<S> states = ImmutableList.builder();
            for (Map<Property<?>, Comparable<?>> values : combos) {
                S state = factory.apply(owner, values);
                byValues.put(values, state);
                states.add(state);
            }
            return new StateDefinition<>(owner, states.build(), byValues);
        }
    }
}
