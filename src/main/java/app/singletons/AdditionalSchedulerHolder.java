package app.singletons;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

/**
 * Holds the one shared NewThreadScheduler, created on class load.
 */
public abstract class AdditionalSchedulerHolder {
    public static final NewThreadScheduler instance = new NewThreadScheduler();
}
