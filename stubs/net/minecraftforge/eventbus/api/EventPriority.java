// Stand-in for Forge's EventPriority: the order in which a bus calls its listeners.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    /**
     * Only NORMAL exists here. Forge also has HIGHEST, HIGH, LOW and LOWEST, so the bus's priority
     * sort never reorders anything.
     */
    NORMAL
}
