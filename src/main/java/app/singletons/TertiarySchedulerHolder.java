package app.singletons;

import schedulers.TertiaryScheduler;

/**
 * Holds the one shared TertiaryScheduler, created on class load.
 */
public abstract class TertiarySchedulerHolder {
    public static final TertiaryScheduler instance = new TertiaryScheduler();
}
