/*
 * Marks completion and wakes every thread waiting on this object's monitor.
 */
package app.sync3;

public final class CompletionSignal implements Runnable {
    /**
     * Read it while holding this object's lock to be sure of seeing the update.
     */
    public boolean done;

    public CompletionSignal() {
    }

    @Override
    public final synchronized void run() {
        this.done = true;
        this.notifyAll();
    }
}
