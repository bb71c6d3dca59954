/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Queue;

/** Tasks told to the loop wait in a queue until the loop's thread runs them. */
public abstract class BlockableEventLoop<R extends Runnable> {
    protected final Queue<R> pendingTasks = new ArrayDeque<>();

    public void m_6937_(R task) {
        pendingTasks.add(task);
    }

    /** Runs the queued tasks that may run now, in order (tasks they tell the loop included). */
    protected void runAllTasks() {
        while (!pendingTasks.isEmpty() && shouldRun(pendingTasks.peek())) pendingTasks.poll().run();
    }

    protected boolean shouldRun(R task) {
        return true;
    }
}
