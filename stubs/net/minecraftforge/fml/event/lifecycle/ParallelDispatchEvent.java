// Stand-in for Forge's ParallelDispatchEvent: a setup event whose queued work the loader runs on the main thread afterwards.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        // If work throws here, its future never completes and the tasks after it do not run.
        // Forge's future completes exceptionally instead.
        queued.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }

    /** Stand-in's own: the loader runs the queued work, in order, after the event. */
    public void runQueuedWork() {
        queued.forEach(Runnable::run);
        queued.clear();
    }
}
