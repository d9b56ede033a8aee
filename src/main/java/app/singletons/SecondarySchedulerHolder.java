package app.singletons;

import schedulers.SecondaryScheduler;

/**
 * Holds the one shared SecondaryScheduler, created on class load.
 */
public abstract class SecondarySchedulerHolder {
    public static final SecondaryScheduler instance = new SecondaryScheduler();
}
