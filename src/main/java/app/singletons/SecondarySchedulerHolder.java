package app.singletons;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

/**
 * Holds the one shared ComputationScheduler, created on class load.
 */
public abstract class SecondarySchedulerHolder {
    public static final ComputationScheduler instance = new ComputationScheduler();
}
