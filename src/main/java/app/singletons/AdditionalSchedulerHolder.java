package app.singletons;

import schedulers.AdditionalScheduler;

/**
 * Holds the one shared AdditionalScheduler, created on class load.
 */
public abstract class AdditionalSchedulerHolder {
    public static final AdditionalScheduler instance = new AdditionalScheduler();
}
