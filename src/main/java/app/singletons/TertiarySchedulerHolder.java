package app.singletons;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

/**
 * Holds the one shared IoScheduler, created on class load.
 */
public abstract class TertiarySchedulerHolder {
    public static final IoScheduler instance = new IoScheduler();
}
