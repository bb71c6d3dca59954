/*
 * Stand-in for Forge 47: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class ParallelDispatchEvent extends ModLifecycleEvent {
    private final List<Runnable> work = new ArrayList<>();

    /** Queued; ModLoader runs the work right after the event has been dispatched. */
    public CompletableFuture<Void> enqueueWork(Runnable task) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        work.add(() -> {
            // Forge would complete the future exceptionally; here a throw escapes to
            // runEnqueuedWork.
            task.run();
            done.complete(null);
        });
        return done;
    }

    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
