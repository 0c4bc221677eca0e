// Stand-in for Forge's Event: the base of every event (nothing calls setCanceled, so isCanceled stays false).
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }
}
