package app.singletons;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

/**
 * Holds the one shared SingleScheduler, created on class load.
 */
public abstract class PrimarySchedulerHolder {
    public static final SingleScheduler instance = new SingleScheduler();
}
