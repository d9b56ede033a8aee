/*
 * Base for delayed jobs posted to the main looper. schedule cancels any pending post, records the
 * wall-clock start time and posts the shared TaskRunner after the given delay; subclasses supply
 * execute. All instances share one main-looper handler that is created lazily.
 */
package app.measurement;

import android.os.Handler;

import common.PhotoCallback;
import dispatch.TaskRunner;
import threading.LooperHandler;
import time.DefaultClock;

public abstract class ModelInstanceRegistry {
    public static volatile LooperHandler handler;
    public final TaskRunner scheduledRunnable;
    public volatile long startTime;
    public final EventHost host;

    public ModelInstanceRegistry(EventHost host) {
        PhotoCallback.checkNotNull(host);
        this.host = host;
        this.scheduledRunnable = new TaskRunner(3, this, host, false);
    }

    /**
     * Resets the start time to 0; the time argument is ignored.
     */
    public static void clearStartTime(ModelInstanceRegistry registry, long time) {
        registry.startTime = 0;
    }

    public final void cancel() {
        this.startTime = 0;
        getHandler().removeCallbacks(this.scheduledRunnable);
    }

    public final void schedule(long time) {
        cancel();
        // A negative delay only cancels, and nothing is posted again.
        if (time >= 0) {
            ((DefaultClock) this.host.getClock()).getClass();
            this.startTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.scheduledRunnable, time)) {
                this.host.getLogger().builder.log(time, "Failed to schedule delayed post. time");
            }
        }
    }

    public abstract void execute();

    public final Handler getHandler() {
        LooperHandler localHandler;
        if (handler != null) {
            return handler;
        }
        // Double-checked creation on the volatile static field, so concurrent first callers build
        // at most one handler.
        synchronized (ModelInstanceRegistry.class) {
            if (handler == null) {
                handler = new LooperHandler(this.host.getContext().getMainLooper(), 1);
            }
            localHandler = handler;
        }
        return localHandler;
    }
}
