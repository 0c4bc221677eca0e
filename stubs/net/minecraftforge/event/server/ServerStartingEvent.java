// Stand-in for Forge's ServerStartingEvent: fired when the server starts.
package net.minecraftforge.event.server;

import net.minecraftforge.eventbus.api.Event;

/**
 * Forge's carries the server through getServer; this one carries nothing.
 */
public class ServerStartingEvent extends Event {
}
