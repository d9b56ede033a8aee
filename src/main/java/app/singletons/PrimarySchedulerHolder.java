package app.singletons;

import schedulers.PrimaryScheduler;

/**
 * Holds the one shared PrimaryScheduler, created on class load.
 */
public abstract class PrimarySchedulerHolder {
    public static final PrimaryScheduler instance = new PrimaryScheduler();
}
